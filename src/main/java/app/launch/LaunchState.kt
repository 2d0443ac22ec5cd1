/*
 * Records whether a one-time prompt has been shown, as a boolean flag kept in the key-value store.
 */
package app.launch

import analytics.AnalyticsSink
import env.probe.AdConfig
import kvstore.KeyValueStore
import app.util3.StringDecoder

object LaunchState {

    private val PREFS_KEY = StringDecoder.decode("", "")

    fun markPromptShown() {
        KeyValueStore.instance().putBoolean(PREFS_KEY, true)
    }

    /**
     * A tracking call runs on every check. The prompt is due only if AdConfig is enabled and the
     * flag is unset.
     */
    fun shouldShowPrompt(): Boolean {
        AnalyticsSink.sink().track()
        return AdConfig.isEnabled() && !KeyValueStore.instance().getBoolean(PREFS_KEY, false)
    }
}
