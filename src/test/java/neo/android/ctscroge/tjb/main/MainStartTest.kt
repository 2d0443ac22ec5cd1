/*
 * Drives the start of the app under Robolectric with native graphics. The first test builds
 * AdLoadingActivity from the launch intent and waits until it finishes. It checks which Activities
 * were started, then opens MainActivity and selects each tab, checking the pager page and a
 * screenshot. The other two tests check that a closed main screen adds no observers to the process
 * lifecycle, and that the launch ad screen moves on to MainActivity. idle advances the main
 * looper's clock by 2 s, while settle also lets real background threads run.
 */
package neo.android.ctscroge.tjb.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.appinfo.SplashActivity
import app.battery4.RewardCoinDialog
import app.splash2.AdLoadingActivity
import neo.android.ctscroge.tjb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** The start: launcher → main screen (+ splash page over it), its tab bar, tab switches showing their pages, Back → quit dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainStartTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Lets the main looper and the ad layer's background work (real threads) go on until [done] or 20 s. */
    private fun settle(done: () -> Boolean) {
        // Uses a wall-clock deadline because the awaited work runs on real threads, which looper
        // idling does not advance. Each round idles 200 ms of looper time and sleeps 50 ms.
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
        // Takes up to four started intents, from the loader first and from the Application when
        // the loader has none, so both Activities are found whichever context started them.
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
            // ViewPager2 keeps its pages in an inner RecyclerView, its first child. The page for
            // tab i is looked up there by adapter position.
            val page = (main.binding.viewPager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(i)
            assertTrue("tab $i: its page has no size", page != null && page.width > 0 && page.height > 0)
            val shot = save(main, "tab-$i")
            // every tab's icon shows on the bar: its centre is drawn in another colour than the bar beside it
            for (j in 0 until tabs.tabCount) {
                val icon = tabs.getTabAt(j)!!.customView!!.findViewById<View>(R.id.icon)!!
                val at = IntArray(2).also { icon.getLocationInWindow(it) }
                val bar = IntArray(2).also { tabs.getLocationInWindow(it) }
                // Compares the pixel one step in from the bar's top-left corner with the pixel at
                // the icon's centre, both in window coordinates, in the bitmap just drawn.
                assertNotEquals("tab $j's icon", shot.getPixel(bar[0] + 1, bar[1] + 1), shot.getPixel(at[0] + icon.width / 2, at[1] + icon.height / 2))
            }
        }

        // Back from the first page is expected to open RewardCoinDialog, so the pager is moved
        // there first without animation.
        main.binding.viewPager.setCurrentItem(0, false)
        main.onBackPressed()
        idle()
        val dialogs = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        assertTrue(dialogs.toString(), dialogs.any { it is RewardCoinDialog })
    }

    @Test
    fun aClosedMainScreenLeavesNoAppLifecycleObserver() {
        val app = RuntimeEnvironment.getApplication()
        val appLifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The first run comes before the count, so the comparison covers only what each further
        // open and close leaves behind.
        fun openAndClose() = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().pause().stop().destroy()
        openAndClose()
        val observers = appLifecycle.observerCount
        openAndClose()
        assertEquals(observers, appLifecycle.observerCount)
    }

    @Test
    fun theLaunchAdScreenOpensMainWhenItsAdFails() {
        // no strategy is stored, so the launch ad's request fails
        val splash = Robolectric.buildActivity(app.splash2.SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // next keeps the first intent seen, because nextStartedActivity removes each intent it
        // returns.
        settle { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    /** Saves what the screen draws (under target/screenshots, as AppStart does). */
    private fun save(activity: Activity, name: String): Bitmap {
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero size when the window has not
        // been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("app.screenshots") ?: "target/screenshots").apply { mkdirs() }
        File(dir, "main-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }
}
