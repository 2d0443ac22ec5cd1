/*
 * Decides whether a feature is enabled by chaining a preference check, a stored flag, an opt-out
 * check and a channel comparison, and sends analytics events along the way.
 */
package app.util2

import app.channel.AppChannel
import app.util3.StringDecoder
import analytics.AnalyticsSink
import kvstore.KeyValueStore as PersistentStore
import env.probe.AppPreferences

object PrivacyChecker {

    /**
     * Returns true only when all of the checks below pass.
     */
    fun isEnabled(): Boolean {
        // This event is sent on every call, even when a check later fails.
        AnalyticsSink.getInstance().track()
        if (AppPreferences.isEnabled()) {
            // The default of true makes a missing key count as enabled.
            if (PersistentStore.getInstance().getBoolean(StringDecoder.decode("", ""), true)) {
                AnalyticsSink.getInstance().track()
                // The check fails when the user opted out or the channel equals the StringDecoder
                // value.
                if (!AppPreferences.isOptedOut() &&
                    AppChannel.instance.getChannel() != StringDecoder.decode("", "")
                ) {
                    return true
                }
            }
        }
        return false
    }
}
