/*
 * Handles an ad load for the wallet screen, hiding the loading indicator on both success and
 * failure and showing a loaded ad in the screen's ad container.
 */
package app.reward

import ad.flyweight.AdInstance
import ads.load.AdCallback
import CalsaBex.AdErrorLogger
import app.util2.AppEnv

internal class AdShowCallback(
    private val walletActivity: WalletActivity,
): AdCallback{
    override fun onAdLoaded(adFlyweight: AdInstance) {
        walletActivity.hideLoading()
        val adPlacementContainer = walletActivity.binding.adContainer
        // Later events of this ad go to AdEventListener.
        adFlyweight.show2(
            walletActivity,
            adPlacementContainer,
            AdEventListener(walletActivity)
        )
    }

    override fun onAdFailed() {
        AdErrorLogger.log("", "", AppEnv.instance)
        walletActivity.hideLoading()
    }
}
