package neo.android.ctscroge.tjb

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (see README): Robolectric creates the Application that the manifest names,
 * starts the launcher Activity, follows each Activity that the screens start, and saves a PNG of
 * every screen it shows under target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val shots = File(System.getProperty("app.screenshots") ?: "target/screenshots")

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) println("No launcher Activity in the manifest yet")
        val seen = mutableListOf<String>()
        while (intent != null && seen.size < 10) {
            val name = intent.component?.className ?: break
            @Suppress("UNCHECKED_CAST")
            val type = try {
                Class.forName(name) as Class<out Activity>
            } catch (e: ClassNotFoundException) {
                println("Not in the build yet (left-out.txt): $name")
                break
            }
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            seen += name
            println("Opened: $name")
            save(activity, "${seen.size}-${type.simpleName}")
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
    }

    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        shots.mkdirs()
        val file = File(shots, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
