/*
 * Receives status events for the coin dialog's reward ad. Clicks and reports are logged to
 * analytics under the dialog's screen name plus a decoded suffix, and shown and error events do
 * nothing.
 */
package app.ads3

import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import app.error.AppError
import app.util3.StringDecoder as Strings
import CyroLix.AnalyticsTracker

/**
 * 激励广告事件监听（上报、展示、点击、错误）
 */
class RewardAdEventListener(private val dialog: CoinRewardDialog2) : AdStatusListener {

    override fun onAdClicked() {
        AnalyticsTracker.logAdClick(dialog.screenName + Strings.StringDecoder.decode("", ""))
    }

    override fun onAdShown() {

    }

    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        // Only uuid, adId and requestId go to the validator; slot, platform, price and activity
        // time are not used.
        ParamValidator.checkParams(
            "", "", uuid, "", "", adId, "", "", requestId
        )
        AnalyticsTracker.logAdReport(dialog.screenName + Strings.StringDecoder.decode("", ""))
    }

    override fun onAdError(error: AppError) {

    }
}
