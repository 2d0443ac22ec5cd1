package app.helper

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar and window helpers of an Activity: each member does to the Activity's Window
 * what its name says. The Boolean of a `setX(activity, on)` member switches X on or off.
 */
object ActivityHelper {

    /** Height of the status bar: from the window's insets once laid out, else from the system resources. */
    fun getStatusBarHeight(context: Context): Int {
        val decor = (context as? Activity)?.window?.decorView
        val insets = decor?.let { ViewCompat.getRootWindowInsets(it) }
        val fromInsets = insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        if (fromInsets > 0) return fromInsets
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Colours the status bar; [isLightMode] asks for dark icons on a light bar. */
    fun setStatusBarColor(activity: Activity, color: Int, isLightMode: Boolean) {
        setStatusBarColor(activity, color)
        setLightStatusBar(activity, isLightMode)
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.statusBarColor = color
    }

    /** Colours the status bar with [color] at opacity [alpha] (0..255). */
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int, isLightMode: Boolean) {
        val a = alpha.coerceIn(0, 255)
        setStatusBarColor(activity, Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)), isLightMode)
    }

    fun setStatusBar(activity: Activity, color: Int, isLightMode: Boolean) = setStatusBarColor(activity, color, isLightMode)

    fun setupStatusBar(activity: Activity, color: Int, isLightMode: Boolean) = setStatusBarColor(activity, color, isLightMode)

    /** Sets the Activity's result code; the status bar keeps [isLightMode] (dark icons when true). */
    fun setResult(activity: Activity, resultCode: Int, isLightMode: Boolean) {
        activity.setResult(resultCode)
        setLightStatusBar(activity, isLightMode)
    }

    fun setLightStatusBar(activity: Activity, light: Boolean) {
        controller(activity).isAppearanceLightStatusBars = light
    }

    fun setStatusBarLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    fun setStatusBarVisible(activity: Activity, visible: Boolean) {
        if (visible) controller(activity).show(WindowInsetsCompat.Type.statusBars())
        else controller(activity).hide(WindowInsetsCompat.Type.statusBars())
    }

    /** Lays the content out under a fully transparent status bar, or back below an opaque one. */
    fun setStatusBarTransparent(activity: Activity, transparent: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, !transparent)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (transparent) activity.window.statusBarColor = Color.TRANSPARENT
    }

    fun setTransparentStatusBar(activity: Activity, transparent: Boolean) = setStatusBarTransparent(activity, transparent)

    /** Both system bars transparent with the content drawn under them. */
    fun setScreenTransparent(activity: Activity, transparent: Boolean) {
        setStatusBarTransparent(activity, transparent)
        if (transparent) activity.window.navigationBarColor = Color.TRANSPARENT
    }

    fun setEdgeToEdge(activity: Activity, enabled: Boolean) = setScreenTransparent(activity, enabled)

    fun setStatusBarTranslucent(activity: Activity, translucent: Boolean) {
        if (translucent) activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    fun setKeepScreenOn(activity: Activity, keepOn: Boolean) {
        if (keepOn) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun setKeepAwake(activity: Activity, keepOn: Boolean) = setKeepScreenOn(activity, keepOn)

    /** Full screen: the status bar hidden and the window flagged full screen. */
    fun setFullscreen(activity: Activity, fullscreen: Boolean) {
        if (fullscreen) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setStatusBarVisible(activity, !fullscreen)
    }

    fun setFullScreen(activity: Activity, fullscreen: Boolean) = setFullscreen(activity, fullscreen)

    /** Immersive: both system bars hidden, shown again for a while by a swipe from the edge. */
    fun setImmersive(activity: Activity, immersive: Boolean) {
        val controller = controller(activity)
        if (immersive) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun enableImmersiveMode(activity: Activity, immersive: Boolean) = setImmersive(activity, immersive)

    fun applyImmersive(activity: Activity, immersive: Boolean) = setImmersive(activity, immersive)

    /** The window style of the app's pages: content under a transparent, shown status bar; [isLightMode] = dark icons. */
    fun applyWindowStyle(activity: Activity, isLightMode: Boolean) {
        setStatusBarTransparent(activity, true)
        setStatusBarVisible(activity, true)
        setLightStatusBar(activity, isLightMode)
    }

    fun applyWindowFlags(activity: Activity, isLightMode: Boolean) = applyWindowStyle(activity, isLightMode)

    fun configureWindow(activity: Activity, isLightMode: Boolean) = applyWindowStyle(activity, isLightMode)

    fun updateWindow(activity: Activity, isLightMode: Boolean) = applyWindowStyle(activity, isLightMode)

    fun updateStatusBar(activity: Activity, isLightMode: Boolean) = applyWindowStyle(activity, isLightMode)

    private fun controller(activity: Activity): WindowInsetsControllerCompat =
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
}

fun Context.getStatusBarHeight(): Int = ActivityHelper.getStatusBarHeight(this)

fun Activity.setStatusBarLight(light: Boolean) = ActivityHelper.setLightStatusBar(this, light)

fun Activity.setStatusBarTransparent(transparent: Boolean) = ActivityHelper.setStatusBarTransparent(this, transparent)

fun Activity.hideSystemUI(hide: Boolean) = ActivityHelper.setImmersive(this, hide)

fun Activity.keepScreenOn(keepOn: Boolean) = ActivityHelper.setKeepScreenOn(this, keepOn)

fun Activity.visible(visible: Boolean) = ActivityHelper.setStatusBarVisible(this, visible)
