/*
 * Each read flushes the analytics sink, then returns the preferences' user id.
 */
package app.dialog.base

import analytics.AnalyticsSink
import env.probe.AppPreferences

val accountId: String?
get() {
    AnalyticsSink.getInstance().flush()
    return AppPreferences.getUserId()
}
