package app.reward

import android.view.View
import app.util2.ClickThrottle

/** A click listener that ignores repeated clicks within [ClickThrottle.DELAY_MS]. */
fun View.setSafeClickListener(action: (View) -> Unit) = setOnClickListener { if (ClickThrottle.tryClick()) action(it) }

fun View.safeClick(action: (View) -> Unit) = setSafeClickListener(action)
