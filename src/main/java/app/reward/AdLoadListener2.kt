/*
 * Handles the result of an ad load for the reward dialog. On success it shows the ad in the
 * fragment's adContainer with a RewardDialogAdEventListener attached, and on failure it logs the
 * error; both paths call requestHostSheetOne.
 */
package app.reward

import ad.flyweight.AdInstance
import ads.load.AdCallback
import CalsaBex.AdErrorLogger
import app.util2.ToastUtil

class AdLoadListener2(private val fragment: RewardDialogFragment) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdInstance) {
        fragment.requestHostSheetOne()
        adFlyweight.show2(
            fragment.requireActivity(),
            RewardDialogFragment.bindingOf(fragment).adContainer, RewardDialogAdEventListener(fragment)
        )
    }

    override fun onAdFailed() {
        AdErrorLogger.log("", "", ToastUtil.instance)
        fragment.requestHostSheetOne()
    }
}
