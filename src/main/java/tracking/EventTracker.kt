package tracking

import CyroLix.AnalyticsTracker
import androidx.annotation.StringRes
import app.util2.AppContextHolder

/** Logs an analytics event whose name is the text of a string resource (as a click, or as a plain event). */
object EventTracker {
    fun track(@StringRes nameRes: Int) =
        AnalyticsTracker.track(AppContextHolder.appContext?.getString(nameRes).orEmpty())

    fun log(@StringRes nameRes: Int) {
        val context = AppContextHolder.appContext ?: return
        AnalyticsTracker.logEvent(context.getString(nameRes))
    }
}
