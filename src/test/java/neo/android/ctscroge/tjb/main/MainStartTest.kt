package neo.android.ctscroge.tjb.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.appinfo.SplashActivity
import app.battery4.RewardCoinDialog
import app.splash2.AdLoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The start: launcher → main screen (+ splash page over it), its tab bar, tab switches, Back → quit dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainStartTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Lets the main looper and the ad layer's background work (real threads) go on until [done] or 20 s. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }

    @Test
    fun launcherOpensMainWithSplashOnTop_tabsSwitch_backOpensQuitDialog() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertEquals(AdLoadingActivity::class.java.name, launch?.component?.className)

        val loader = Robolectric.buildActivity(AdLoadingActivity::class.java, launch).setup().get()
        settle { loader.isFinishing }
        val started = generateSequence { shadowOf(loader).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
            .take(4).mapNotNull { it.component?.className }.toList()
        assertTrue(started.toString(), MainActivity::class.java.name in started)
        assertTrue(started.toString(), SplashActivity::class.java.name in started)
        assertTrue(loader.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idle()
        val tabs = main.binding.tabLayout
        assertTrue(tabs.tabCount > 0)
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            idle()
            assertEquals(i, main.binding.viewPager.currentItem)
            assertNotNull(tabs.getTabAt(i)!!.customView)
            save(main, "tab-$i")
        }

        main.binding.viewPager.setCurrentItem(0, false)
        main.onBackPressed()
        idle()
        val dialogs = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        assertTrue(dialogs.toString(), dialogs.any { it is RewardCoinDialog })
    }

    /** Saves what the screen draws (under target/screenshots, as AppStart does). */
    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("app.screenshots") ?: "target/screenshots").apply { mkdirs() }
        File(dir, "main-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
