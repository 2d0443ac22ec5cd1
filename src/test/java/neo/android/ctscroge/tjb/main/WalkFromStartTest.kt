/*
 * Walks the app with synthetic touches on a 360 by 740 dp screen and checks every clickable
 * control on each screen. touch sends a down and an up at a point, or at a view's centre, and then
 * idles the looper. controls collects visible, clickable, enabled views that have click listeners,
 * leaving out views on pager pages that are not shown. assertUsable swaps each control's click
 * listener for one that records which view was hit, touches each control, and puts the saved
 * listeners back in finally.
 */
package neo.android.ctscroge.tjb.main

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.splash2.AdLoadingActivity
import app.webpage.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The ways in from the start by touch, on a phone of 360 by 740 dp: launcher → main screen, each tab,
 * the header's web page, Back's quit dialog. On each screen, every control the code listens to has a size,
 * lies on the screen and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class WalkFromStartTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Views with no id are named by their class, the others by resource entry name, for use in
     * failure messages.
     */
    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)

    private fun touch(root: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Both events use the same down time t, so the pair forms one gesture that ends 50 ms
        // after it starts.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun touch(root: View, v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        touch(root, at[0] + v.width / 2f, at[1] + v.height / 2f)
    }

    /** A view on a pager page that is not the one shown is not on this screen. */
    private fun onShownPage(v: View): Boolean {
        var child = v
        var parent = v.parent
        while (parent is View) {
            // The first RecyclerView directly under a ViewPager2 is the pager's own list. The view
            // counts as shown only if its page, the child of that list, has some visible area.
            if (parent is RecyclerView && parent.parent is ViewPager2) return child.getGlobalVisibleRect(Rect())
            child = parent
            parent = parent.parent
        }
        return true
    }

    /**
     * An invisible or gone view hides its whole subtree, so its children are not searched.
     */
    private fun controls(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList() else
        listOfNotNull(v.takeIf { it.hasOnClickListeners() && it.isClickable && it.isEnabled && onShownPage(it) }) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { controls(v.getChildAt(it)) } else emptyList())

    /** Each control: not 0 px, on the screen (scrolled to), and the one that a touch at its centre reaches. */
    private fun assertUsable(root: View, screen: String) {
        // The click listener is reached by reflection through View's private fields mListenerInfo
        // and mOnClickListener.
        val listener = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }
        val found = controls(root)
        assertTrue("$screen: no control", found.isNotEmpty())
        val fields = found.map { v -> listener.get(v).let { it to it.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true } } }
        val saved = fields.map { (info, field) -> field.get(info) }
        var reached: View? = null
        // Every control's listener now only records the clicked view, so touches do not open
        // screens while the check runs.
        fields.forEach { (info, field) -> field.set(info, View.OnClickListener { reached = it }) }
        try {
            for (v in found) {
                assertTrue("$screen: ${name(v)} is ${v.width}x${v.height} px", v.width > 0 && v.height > 0)
                // Scrolls any scrolling parent so the whole view is on screen before its centre is
                // measured.
                v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
                idle(100)
                val shown = Rect()
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                val x = at[0] + v.width / 2; val y = at[1] + v.height / 2
                assertTrue("$screen: ${name(v)} is off the screen", v.getGlobalVisibleRect(shown) && shown.contains(x, y) &&
                    x in 0 until root.width && y in 0 until root.height)
                reached = null
                touch(root, x.toFloat(), y.toFloat())
                // Passes only if the touch reached this very view, not a parent or a sibling lying
                // over it.
                assertTrue("$screen: a touch on ${name(v)} reaches ${reached?.let(::name)}", reached === v)
            }
        } finally {
            // Restores the saved listeners even when an assertion fails, so the later steps open
            // screens as before.
            fields.forEachIndexed { i, (info, field) -> field.set(info, saved[i]) }
        }
    }

    @Test
    fun everyControlOnTheWaysInTakesATouch() {
        val loader = Robolectric.buildActivity(AdLoadingActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val end = System.currentTimeMillis() + 20_000
        // Waits up to 20 s of real time for the loader to finish while its background work runs.
        while (!loader.isFinishing && System.currentTimeMillis() < end) { idle(200); Thread.sleep(50) }
        val start = generateSequence { shadowOf(loader).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.take(4)
            .first { it.component?.className == MainActivity::class.java.name }

        val main = Robolectric.buildActivity(MainActivity::class.java, start).setup().get()
        idle()
        val root = main.window.decorView
        // The window is 360 px wide, which matches 360 dp at a density of 1.
        assertEquals(360, root.width)
        val tabs = main.binding.tabLayout
        for (i in 0 until tabs.tabCount) {
            touch(root, tabs.getTabAt(i)!!.view)
            assertEquals("a touch on tab $i", i, main.binding.viewPager.currentItem)
            assertUsable(root, "tab $i")
        }

        touch(root, main.binding.headerView)
        // The header touch must start WebViewActivity, which is then built from that intent.
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web?.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        idle()
        assertUsable(page.window.decorView, "web page")

        main.onBackPressed() // from the last tab, Back goes to the first; from there it asks whether to quit
        idle()
        assertEquals(0, main.binding.viewPager.currentItem)
        main.onBackPressed()
        idle()
        // single requires exactly one dialog fragment whose dialog is showing.
        val quit = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single { it.dialog?.isShowing == true }
        assertUsable(quit.dialog!!.window!!.decorView, "quit dialog")
    }
}
