package app.ads3

import ad.flyweight.AdInstance
import ads.load.AdCallback
import ads.load.AdLoader
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.base.ActivityTracker
import app.util3.StringDecoder as Strings
import CyroLix.AnalyticsTracker

/**
 * 激励广告加载回调
 */
class RewardAdDisplayCallback(private val dialog: CoinRewardDialog2) : AdCallback {

    override fun onAdLoaded(adFlyweight: AdInstance) {

        AdLoader.lazyInstance.showAd(1020)
        AnalyticsTracker.logAdLoad(dialog.screenName + Strings.StringDecoder.decode("", ""))

        ActivityTracker.lazyInstance.currentActivity?.let { activity ->
            val root: ConstraintLayout = dialog.binding.root
            adFlyweight.show2(activity, root, RewardAdEventListener(dialog))
        }
    }

    override fun onAdFailed() {
        AdLoader.lazyInstance.showAd(1020)
    }
}
