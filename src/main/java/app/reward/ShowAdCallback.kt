/*
 * Shows a loaded ad in the reward fragment's adContainer through the dialog's activity, attaching
 * no status listener. A failed load is ignored.
 */
package app.reward

import ad.flyweight.AdInstance
import ads.load.AdCallback

class ShowAdCallback(private val dialog: AnimatedDialog, private val fragment: RewardDialogFragment) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdInstance) {
        adFlyweight.show2(
            dialog.requireActivity(),
            RewardDialogFragment.bindingOf(fragment).adContainer, null
        )
    }

    override fun onAdFailed() {

    }
}
