package app.splash

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

// The forms the splash dialogs call on their views: the amount text set at once or rolled to, the
// countdown view's start and the progress reset.

fun TextView.display(value: String, animate: Boolean) {
    text = value
    if (animate) rollIn()
}
fun TextView.setMessage(value: String, animate: Boolean) = display(value, animate)
fun TextView.rollTo(value: String) = display(value, true)
private fun View.rollIn() {
    translationY = height / 2f
    alpha = 0f
    animate().translationY(0f).alpha(1f).setDuration(300).start()
}

/** Starts the countdown view: it fades in over the first second. */
fun TextView.start() {
    alpha = 0f
    animate().alpha(1f).setDuration(1000).start()
}

fun ProgressBar.reset() {
    progress = 0
}
