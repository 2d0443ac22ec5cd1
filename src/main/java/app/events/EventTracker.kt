package app.events

import CyroLix.AnalyticsTracker
import app.util2.AppContextHolder

/** Logs an analytics event whose name is a string resource. */
object EventTracker {
    fun log(nameResId: Int) {
        val context = AppContextHolder.appContext ?: return
        AnalyticsTracker.logEvent(context.getString(nameResId))
    }
}
