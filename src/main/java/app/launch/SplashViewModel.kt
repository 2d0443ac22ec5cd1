/*
 * Decides whether the launch splash and ad step runs, from state captured when the view model is
 * built: the cold-launch flag and an ad switch read from the key-value store. The check methods
 * combine these with AppPreferences flags, starting the analytics tracker before each preference
 * read. statusFlow, status and getStatusFlow return one shared flow whose first value comes from
 * LaunchState.
 */
package app.launch

import analytics.AnalyticsSink
import android.app.Application
import androidx.lifecycle.ApplicationLifecycleObserver
import app.channel.AppChannel
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder as Strings
import env.probe.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kvstore.KeyValueStore as KeyValueStore2

/**
 * 启动流程的调度 ViewModel.
 */
class SplashViewModel(application: Application) : ResourceViewModel(application) {

    companion object {
        @JvmField
        val splashTag = Strings.decode("", "")
        @JvmField
        val adChannelKey = Strings.decode("", "")
        @JvmField
        val splashShownKey = Strings.decode("", "")
    }

    /**
     * The start value is worked out on the first read of the flow, not at construction.
     */
    private val statusFlowLazy = lazy {
        MutableStateFlow(
            if (LaunchState.shouldShowPrompt()) {
                LaunchStep.Initial
            } else {
                LaunchStep.Cancelled
            }
        )
    }

    /**
     * Defaults to true when the key is absent; it is read once, so later writes are not seen.
     */
    private val adEnabled = KeyValueStore2.instance.let { kv -> kv.getBoolean(Strings.decode("", ""), true) }

    /**
     * Captured at construction, so every check on this instance sees the same answer.
     */
    private val coldLaunch = ApplicationLifecycleObserver.isColdLaunch()

    val statusFlow: MutableStateFlow<LaunchStep>
        get() = statusFlowLazy.value
    val status: MutableStateFlow<LaunchStep> get() = statusFlow
    @JvmName("statusFlowOf") fun getStatusFlow(): MutableStateFlow<LaunchStep> = statusFlow

    /** Whether the launcher shows its ad (slot 1013) to a user of this eCPM level: ads on and a level known. */
    fun shouldShowAdLevel(level: Int): Boolean = adEnabled && level > 0

    /**
     * Example: a cold launch with ads configured, no recorded launch and no skip returns true,
     * while a warm launch returns false before the tracker is touched.
     */
    fun shouldShowSplash(): Boolean {
        if (!coldLaunch) return false
        AnalyticsSink.tracker.ensureStarted()
        if (!AppPreferences.isAdConfigured()) return false
        AnalyticsSink.tracker.ensureStarted()
        if (AppPreferences.isLaunchRecorded()) return false
        AnalyticsSink.tracker.ensureStarted()
        return !AppPreferences.isSplashSkipped()
    }

    /**
     * Applies exactly the same checks, in the same order, as shouldShowSplash.
     */
    fun shouldShowSplashAfterLaunch(): Boolean {
        if (!coldLaunch) return false
        AnalyticsSink.tracker.ensureStarted()
        if (!AppPreferences.isAdConfigured()) return false
        AnalyticsSink.tracker.ensureStarted()
        if (AppPreferences.isLaunchRecorded()) return false
        AnalyticsSink.tracker.ensureStarted()
        return !AppPreferences.isSplashSkipped()
    }

    /**
     * Unlike shouldShowSplash, this ignores the cold-launch flag and the recorded launch.
     */
    fun isSplashAllowed(needSplashAd: Boolean): Boolean {
        if (!needSplashAd) return false
        AnalyticsSink.tracker.ensureStarted()
        if (!AppPreferences.isAdConfigured()) return false
        AnalyticsSink.tracker.ensureStarted()
        return !AppPreferences.isSplashSkipped()
    }

    fun isSplashReady(needSplashAd: Boolean): Boolean {
        if (!needSplashAd) return false
        AnalyticsSink.tracker.ensureStarted()
        // Ready when ads are configured, or when the channel matches the decoded value even with
        // no ad configuration.
        return AppPreferences.isAdConfigured() || AppChannel.instance.channel == Strings.decode("", "")
    }

    fun isColdLaunch(): Boolean = coldLaunch

    fun isAdEnabled(): Boolean = adEnabled

    fun markSplashShown() {
        // No code in this class reads splashShownKey back.
        KeyValueStore2.instance.putBoolean(splashShownKey, false)
    }
}
