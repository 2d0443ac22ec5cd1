/*
 * Handles an ad load result: success hides the loading indicator and shows the ad in the withdraw
 * screen's ad container, with RewardAdCallback tracking it, while failure toasts an error and
 * hides loading.
 */
package app.reward

import ad.flyweight.AdInstance
import ads.load.AdCallback
import app.util2.ToastUtil
import app.util2.ToastType

class AdLoadCallback (private val activity: WithdrawActivity2) : AdCallback {

    override fun onAdLoaded(adFlyweight: AdInstance) {
        activity.dismissLoading()
        adFlyweight.show2(activity,activity.binding.adContainer, RewardAdCallback(activity))
    }

    override fun onAdFailed() {
        ToastUtil.showError("", "", ToastType.ERROR)
        activity.dismissLoading()
    }

}
