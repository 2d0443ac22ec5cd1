package app.appinfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.helper.ActivityHelper

/** The bar that stands in for the system status bar at the top of a page; setup() gives it the status bar's height. */
class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun setup() {
        val params = layoutParams ?: return
        params.height = ActivityHelper.getStatusBarHeight(context)
        layoutParams = params
    }
}
