/*
 * Ignores shown, clicked and error events. When an ad is reported, it still validates the
 * parameters and then asks the shared loader to show ad 1030.
 */
package app.reward

import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdLoader
import app.error.AppError

class NoOpAdCallback : AdStatusListener {
    override fun onAdShown() {
    }

    override fun onAdClicked() {
    }

    override fun onAdError(adError: AppError) {
    }

    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        AdLoader.getLazyInstance().showAd(1030)
    }
}
