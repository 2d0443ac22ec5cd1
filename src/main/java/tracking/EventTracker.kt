package tracking

import CyroLix.AnalyticsTracker
import androidx.annotation.StringRes
import app.util2.AppContextHolder

/** Logs an analytics event whose name is the text of a string resource. */
object EventTracker {
    fun track(@StringRes nameRes: Int) =
        AnalyticsTracker.track(AppContextHolder.appContext?.getString(nameRes).orEmpty())
}
