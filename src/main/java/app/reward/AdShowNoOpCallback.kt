/*
 * Shows a loaded ad in the wallet screen's ad container with no event listener, and takes no
 * action when loading fails.
 */
package app.reward

import ad.flyweight.AdInstance
import ads.load.AdCallback

internal class AdShowNoOpCallback(
    private val walletActivity: WalletActivity,
): AdCallback {
    override fun onAdLoaded(adFlyweight: AdInstance) {
        val adPlacementContainer = walletActivity.binding.adContainer
        adFlyweight.show2(
            walletActivity,
            adPlacementContainer,
            null
        )
    }

    override fun onAdFailed() {}
}
