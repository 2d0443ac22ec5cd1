/*
 * Shows a loaded ad in the withdraw screen's ad container, with RewardAdShowCallback watching it.
 * A failed load closes the progress dialog and toasts an error.
 */
package app.reward

import ad.flyweight.AdInstance
import ads.load.AdCallback
import app.util2.ToastUtil
import app.util2.ToastType

class RewardAdLoadCallback(private val activity: WithdrawActivity2) : AdCallback {

    override fun onAdLoaded(adFlyweight: AdInstance) {
        adFlyweight.show2(
            activity,
            activity.binding.adContainer,
            RewardAdShowCallback(activity)
        )

    }

    override fun onAdFailed() {
        activity.dismissProgressDialog()
        ToastUtil.showError("", "", ToastType.ERROR)
    }
}
