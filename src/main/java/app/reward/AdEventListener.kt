/*
 * Receives status events for an ad on the wallet screen. Errors are logged, shown and click events
 * take no action, and a report event ends loading, shows a hint and passes the ad's data to the
 * task manager.
 */
package app.reward

import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import app.error.AppError
import app.reward.task.TaskManagerImpl
import app.util2.AppEnv
import app.util3.StringDecoder
import CalsaBex.AdErrorLogger
import app.ads4.AdEvent

internal class AdEventListener(
    private val walletActivity: WalletActivity,
): AdStatusListener{
    override fun onAdShown() {}
    override fun onAdError(adError: AppError) {
        AdErrorLogger.log("", "", AppEnv.instance)
    }

    override fun onAdClicked() {}
    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        walletActivity.hideLoading()
        walletActivity.showHintText(StringDecoder.decode("", ""))
        // The AdEvent carries the reported ids, price and activity time; requestId is checked
        // above but is not passed on.
        TaskManagerImpl.instance.runTaskAt(
            StringDecoder.decode("", ""),
            AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }
}
