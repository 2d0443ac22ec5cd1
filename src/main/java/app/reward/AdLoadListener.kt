/*
 * Handles the ad load result: a loaded ad is shown in the activity's ad container, and its
 * listener carries the wallet state on to the next step.
 */
package app.reward

import ad.flyweight.AdInstance
import ads.load.AdCallback
import app.util2.ToastUtil
import CalsaBex.AdErrorLogger

class AdLoadListener(private val activity: WithdrawActivity,
                     private val walletState: WalletState) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdInstance) {
        adFlyweight.show2(activity, activity.binding.adContainer, FullScreenAdListener(activity,walletState))
    }

    override fun onAdFailed() {
        activity.dismissProgressDialog()
        AdErrorLogger.log("", "", ToastUtil)
    }
}
