package app.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.helper.ActivityHelper

/**
 * A blank bar standing in the status bar's place: adjustHeight() makes it as tall as the status bar.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    fun adjustHeight() {
        val params = layoutParams ?: return
        params.height = ActivityHelper.statusBarHeight(context)
        layoutParams = params
    }
}
