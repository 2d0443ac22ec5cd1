/*
 * Extension helpers for Android UI code: registering activity-result launchers, starting
 * activities by type, reading or resetting activity window state through reflection, building
 * colored, bold, underlined and struck-through text, toggling visibility on views that may be
 * null, converting dp, sp and px, creating rotation, shake, pulse and spin animators, and growing
 * a view's touch area. Each helper is independent and stateless. The reflection helpers look up
 * names through StringDecoder.decode and print and swallow any exception.
 */
package app.util2

import app.dialog.base.GridSpacingItemDecoration
import app.util3.StringDecoder

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.TouchDelegate
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * UiExtensionsKt.kt
 * Extension functions for common Android UI utilities.
 */

// --- Lifecycle Helpers ---

fun AppCompatActivity.registerActivityResult(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Forwards every result unchanged; androidx requires this registration before the activity
        // reaches STARTED, so call it during creation.
        callback(it)
    }

fun Fragment.registerFragmentResult(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        callback(it)
    }

/**
 * The reified type lets the Intent target T's class without passing a Class argument.
 */
inline fun <reified T : AppCompatActivity> Context.startActivityFromContext() =
    startActivity(Intent(this, T::class.java))

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivityFromActivity() =
    startActivity(Intent(this, T::class.java))

/**
 * requireContext throws if the fragment is not attached.
 */
inline fun <reified T : AppCompatActivity> Fragment.startActivityFromFragment() =
    startActivity(Intent(requireContext(), T::class.java))

/**
 * Reads the ActivityInfo held in a declared Activity field named by StringDecoder.decode and sets
 * its orientation to -1, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED. Accessibility is turned off
 * again afterwards, and any failure only prints a stack trace.
 */
fun Activity.resetScreenOrientation() {
    try {
        val activityInfo = Activity::class.java.getDeclaredField(
            StringDecoder.decode(
                "",
                ""
            )
        )
        activityInfo.isAccessible = true
        val orientation = activityInfo.get(this) as ActivityInfo
        orientation.screenOrientation = -1
        activityInfo.isAccessible = false
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Loads a class and a static int-array attribute set by decoded names, obtains those attributes
 * from this activity's theme, and passes the TypedArray to a static ActivityInfo method found by
 * name. Returns that method's answer, or false if any step throws.
 */
fun Activity.isTranslucentOrFloating(): Boolean {
    var isTranslucentOrFloating = false
    try {
        val styleableField = Class.forName(
            StringDecoder.decode(
                "",
                ""
            )
        )
        .getField(
            StringDecoder.decode(
                "",
                ""
            )
        )
        .get(null) as IntArray
        val ta = this.obtainStyledAttributes(styleableField)
        val m = ActivityInfo::class.java.getMethod(
            StringDecoder.decode(
                "",
                ""
            ),
            TypedArray::class.java
        )
        m.isAccessible = true
        isTranslucentOrFloating = m.invoke(null, ta) as Boolean
        m.isAccessible = false
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return isTranslucentOrFloating
}

/**
 * Example: str "a[bc]d", startStr "[", endStr "]": indexOf gives 1, plus length 1 is 2;
 * lastIndexOf gives 4; so "bc" at 2 until 4 becomes colored and bold.
 */
fun colorBetweenMarkers(str: String, startStr: String, endStr: String, color: Int): SpannableStringBuilder {
    // The colored span starts right after the first startStr and ends at the last endStr
    val startCharNumber = startStr.length + str.indexOf(startStr)
    val endCharNumber = str.lastIndexOf(endStr)
    val ssb = SpannableStringBuilder(str)
    val change = ForegroundColorSpan(color)
    ssb.setSpan(change, startCharNumber, endCharNumber, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    ssb.setSpan(StyleSpan(Typeface.BOLD), startCharNumber, endCharNumber, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ssb
}

// --- View Visibility Helpers ---

val View.isVisible: Boolean get() = visibility == View.VISIBLE
/**
 * An INVISIBLE view is neither visible nor gone by these two checks.
 */
val View.isGone: Boolean get() = visibility == View.GONE

/**
 * A null receiver is ignored, so callers need no null check.
 */
fun View?.setVisibleIfPresent() {
    this?.visibility = View.VISIBLE
}

fun View?.setGoneIfPresent() {
    this?.visibility = View.GONE
}

fun View?.setInvisibleIfPresent() {
    this?.visibility = View.INVISIBLE
}

// Callers also call them as plain functions: setVisibleIfPresent(view), setGoneIfPresent(view), setInvisibleIfPresent(view).
@JvmName("setVisibleIfPresentOf")
fun setVisibleIfPresent(view: View?) = view.setVisibleIfPresent()

/**
 * The plain forms would share the JVM signature of the extension forms, so JvmName keeps the two
 * from clashing.
 */
@JvmName("setGoneIfPresentOf")
fun setGoneIfPresent(view: View?) = view.setGoneIfPresent()

@JvmName("setInvisibleIfPresentOf")
fun setInvisibleIfPresent(view: View?) = view.setInvisibleIfPresent()

// --- Unit Conversion Helpers ---

fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density + 0.5f
/**
 * Divides by scaledDensity so the user's font scale is included; 30px at scaledDensity 3.0 gives
 * 10.5.
 */
fun Float.pxToSp(context: Context): Float = this / context.resources.displayMetrics.scaledDensity + 0.5f
fun Float.spToPx(context: Context): Float = this * context.resources.displayMetrics.scaledDensity + 0.5f

/**
 * Rounds by adding 0.5 before truncation: 3dp at density 1.5 is 4.5, plus 0.5 is 5.0, giving 5.
 */
fun Int.dpToPxInt(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

// Helper for color resources that handles SDK version differences
fun Context.getCompatColor(resId: Int): Int {
    // API 23 and above use the theme-aware overload, so themed color resources resolve against
    // this context's theme.
    return if (Build.VERSION.SDK_INT >= 23) {
        resources.getColor(resId, theme)
    } else {
        @Suppress("DEPRECATION")
        resources.getColor(resId)
    }
}

// --- Text & Span Helpers ---

fun TextView.applyStrikethrough() {
    val tx: CharSequence = text
    val spannableString = SpannableString(tx)
    // The span covers the whole current text, from 0 to its length.
    spannableString.setSpan(StrikethroughSpan(), 0, tx.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannableString
}

fun TextView.underlineText(targetText: String) {
    val fullText = text.toString()

    // Leaves the text untouched when it is empty, the target is empty, or the target does not
    // occur.
    if (fullText.isEmpty() || !fullText.contains(targetText) || targetText.isEmpty()) {
        return
    }

    // Built from toString, so any spans already on the text are replaced by this plain copy.
    val spannableString = SpannableString(fullText)

    // Only the first occurrence of targetText is underlined.
    val startIndex = fullText.indexOf(targetText)
    val endIndex = startIndex + targetText.length

    spannableString.setSpan(
        UnderlineSpan(),
        startIndex,
        endIndex,
        0
    )

    setText(spannableString)
}

// --- Animation Helpers ---

fun View.createRotationAnimator(repeat: Boolean = true): ObjectAnimator {
    // One full turn from 0 to 360 every 1500 ms on the property named by the decoded string; the
    // linear interpolator keeps the speed constant across restarts.
    return ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), 0f, 360f).apply {
        duration = 1500
        if (repeat) {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        interpolator = LinearInterpolator()
    }
}

fun View.createShakeAnimator(): ValueAnimator {
    // Moves through -10, 0, 10, 0 in 500 ms; repeatCount 1 plays the sequence twice.
    return ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), -10f, 0f, 10f, 0f).apply {
        duration = 500
        interpolator = AccelerateDecelerateInterpolator()
        repeatCount = 1
        repeatMode = ValueAnimator.RESTART
    }
}

fun View.createPulseAnimator(repeat: Boolean = true, animDuration: Long = 2000): ValueAnimator {
    // The five keyframes are evenly spaced, so with the default 2000 ms each step takes 500 ms,
    // and both axes are scaled together in the listener.
    return ValueAnimator.ofFloat(1f, 1.05f, 1f, 0.95f, 1f).apply {
        duration = animDuration
        interpolator = LinearInterpolator()
        if (repeat) {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        addUpdateListener { anim ->
            val scale = anim.animatedValue as Float
            scaleX = scale
            scaleY = scale
        }
    }
}

fun View.createSpinAnimator(repeat: Boolean = true): ValueAnimator {
    // Sets rotation directly from each frame's value rather than naming a property.
    return ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1500
        interpolator = LinearInterpolator()
        if (repeat) {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        addUpdateListener { anim ->
            rotation = anim.animatedValue as Float
        }
    }
}


// --- RecyclerView Helpers ---

fun RecyclerView.addGridSpacing(spanCount: Int, spacing: Int) {
    // The same spacing value is passed for both spacing arguments.
    addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, spacing, false))
}

// --- Dialog Helpers ---

fun DialogFragment.showDialogInActivity(tag: String = StringDecoder.decode("", "")) {
    // Shows only when the fragment's context is an AppCompatActivity; a null or other context
    // shows nothing.
    val ctx = context
    if (ctx is AppCompatActivity) {
        this.show(ctx.supportFragmentManager, tag)
    }
}

// --- Touch Expansion Helpers ---

fun View.expandTouchAreaOfParent(size: Int = 20) {
    // The parent must be a View or this cast throws; post defers the work until after layout, so
    // the hit rect has real bounds.
    val parentView = parent as View
    parentView.post {
        setTouchExpansion(this, size, parentView)
    }
}

private fun setTouchExpansion(delegateView: View, scaleValue: Int, parentView: View) {
    val rect = Rect()
    delegateView.getHitRect(rect)
    rect.top -= scaleValue
    rect.bottom += scaleValue
    rect.left -= scaleValue
    rect.right += scaleValue
    // Each parent holds one TouchDelegate, so this replaces any delegate set before. Example with
    // 20: hit rect (100,100,140,140) becomes (80,80,160,160) in parent coordinates.
    parentView.touchDelegate = TouchDelegate(rect, delegateView)
}
