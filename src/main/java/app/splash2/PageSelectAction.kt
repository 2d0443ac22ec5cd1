/*
 * Level callback that, when the presenter allows the activity's ad level, logs an event and
 * requests placement 1013, reporting the outcome through AdLoadListener.
 */
package app.splash2

import ads.load.AdLoader
import androidx.lifecycle.lifecycleScope
import CyroLix.AnalyticsTracker
import app.util3.StringDecoder as Strings

class PageSelectAction(private val activity: LaunchActivity) : (Int) -> Unit {

    /**
     * The passed level is not read; the check uses activity.adLevel.
     */
    override fun invoke(level: Int) {
        if (activity.presenter.shouldShowAdLevel(activity.adLevel)) {
            AnalyticsTracker.logEvent(activity.screenTag + Strings.decode("", ""))
            AdLoader.getInstance().requestAdWithDefaults(
                1013,
                callback = AdLoadListener(activity),
                scope = activity.lifecycleScope,
            )
        }
    }
}
