/*
 * Reports an ad request's outcome to analytics: on load or failure it logs the launch activity's
 * tag joined with a decoded suffix, ignoring the loaded ad.
 */
package app.splash2

import ad.flyweight.AdInstance
import CyroLix.AnalyticsTracker
import app.util3.StringDecoder as Strings
import ads.load.AdCallback

class AdLoadListener(private val activity: LaunchActivity) : AdCallback {

    override fun onAdLoaded(ad: AdInstance) {
        AnalyticsTracker.logResult(
            LaunchActivity.getTagOf(activity) + Strings.decode("", ""),
        )
    }

    override fun onAdFailed() {
        AnalyticsTracker.logResult(
            LaunchActivity.getTagOf(activity) + Strings.decode("", ""),
        )
    }
}
