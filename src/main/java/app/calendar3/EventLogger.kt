package app.calendar3

import CyroLix.AnalyticsTracker

/** Check-in events, reported through [AnalyticsTracker]. */
object EventLogger {
    fun logConfirm(action: String) = AnalyticsTracker.logEvent(action)
}
