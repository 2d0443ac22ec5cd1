/*
 * Checks ActivityHelper's window helpers on a Robolectric Activity: status bar height, the
 * keep-screen-on and fullscreen flags, and the status bar colour and icon mode. Each test mixes an
 * ActivityHelper call with an extension function or a second spelling of the same helper, so a
 * state set by one form must be read or cleared by the other.
 */
package app.helper

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityHelperTest {
    /**
     * A new activity is built for each test because JUnit creates a new instance per test method;
     * setup() takes it through to resumed.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private fun flags() = activity.window.attributes.flags

    @Test
    fun statusBarHeightComesFromTheSystemWhenTheWindowHasNoInsets() {
        val res = activity.resources
        val expected = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"))
        // Asserting the expected height is positive stops a zero on both sides from passing.
        assertTrue(expected > 0)
        assertEquals(expected, ActivityHelper.getStatusBarHeight(activity))
        assertEquals(expected, activity.applicationContext.getStatusBarHeight())
    }

    @Test
    fun windowFlagsFollowTheSwitch() {
        ActivityHelper.setKeepScreenOn(activity, true)
        // The window flags are a bit mask, so each check tests only its own flag, and other flags
        // set on the window do not matter.
        assertTrue(flags() and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        activity.keepScreenOn(false)
        assertFalse(flags() and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        ActivityHelper.setFullscreen(activity, true)
        assertTrue(flags() and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        ActivityHelper.setFullScreen(activity, false)
        assertFalse(flags() and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
    }

    @Test
    fun statusBarColourTakesAlphaAndIconMode() {
        // 0x80 is the alpha, so the colour written is white at that alpha, Color.argb(0x80, 255,
        // 255, 255).
        ActivityHelper.setStatusBarColor(activity, Color.WHITE, 0x80, isLightMode = true)
        assertEquals(Color.argb(0x80, 255, 255, 255), activity.window.statusBarColor)
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        assertTrue(controller.isAppearanceLightStatusBars)
        activity.setStatusBarLight(false)
        assertFalse(controller.isAppearanceLightStatusBars)

        activity.setStatusBarTransparent(true)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
    }
}
