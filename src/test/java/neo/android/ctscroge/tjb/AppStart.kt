/*
 * Walks the app breadth-first from the launch intent, opening each started Activity under
 * Robolectric and printing its name. queue holds the intents still to open and seen holds the
 * names already opened. Classes that cannot be found or fail to open are reported and skipped.
 * After each open, idle gives background threads time to run, and save draws the window into a PNG
 * numbered by open order. On MainActivity every tab is also selected and drawn.
 */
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
import neo.android.ctscroge.tjb.main.MainActivity

/**
 * The start command (see README): Robolectric creates the Application that the manifest names,
 * starts the launcher Activity, follows each Activity that the screens start, and saves a PNG of
 * every screen it shows under target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * The app.screenshots system property overrides this folder; without it the path is relative
     * to the working directory.
     */
    private val shots = File(System.getProperty("app.screenshots") ?: "target/screenshots")

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val launch: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) println("No launcher Activity in the manifest yet")
        val queue = ArrayDeque(listOfNotNull(launch))
        val seen = mutableListOf<String>()
        // Stops once ten Activities have opened, which bounds the walk when screens keep starting
        // each other.
        while (queue.isNotEmpty() && seen.size < 10) {
            val intent = queue.removeFirst()
            // An intent without an explicit component cannot be mapped to a class here, so it is
            // skipped.
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val type = try {
                Class.forName(name) as Class<out Activity>
            } catch (e: ClassNotFoundException) {
                println("Not in the build yet (left-out.txt): $name")
                continue
            }
            val activity = try {
                Robolectric.buildActivity(type, intent).setup().get()
            } catch (e: Exception) {
                println("Could not open $name: $e")
                continue
            }
            idle()
            seen += name
            println("Opened: $name")
            save(activity, "${seen.size}-${type.simpleName}")
            if (activity is MainActivity) {
                val tabs = activity.binding.tabLayout
                for (i in 0 until tabs.tabCount) {
                    tabs.getTabAt(i)!!.select()
                    idle()
                    println("Tab $i: ${tabs.getTabAt(i)!!.text ?: ""}")
                    save(activity, "${seen.size}-${type.simpleName}-tab-$i")
                }
            }
            // Drains the started intents from the Activity first and from the Application when the
            // Activity has none, up to ten, and appends them to the queue in start order.
            generateSequence { shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
                .take(10).forEach { queue.addLast(it) }
        }
    }

    /** Lets the main looper and the background work it waits for (real threads) go on for about 5 s. */
    private fun idle() = repeat(25) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(100)
    }

    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        // A window not yet laid out reports 0. In that case 1080 by 1920 is used, so createBitmap
        // gets a positive size.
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
