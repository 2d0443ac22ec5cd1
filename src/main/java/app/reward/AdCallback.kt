/*
 * Reacts to ad events for the withdraw screen. Analytics are logged only while the screen's
 * isWatchingAd flag is set. Errors clear that flag and close the progress dialog. A reported ad is
 * validated, a hint is shown, and the view is reported as a task whose result comes back through
 * RewardCallback.
 */
package app.reward

import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import CalsaBex.AdErrorLogger
import ads.load.AdLoader
import CyroLix.AnalyticsTracker
import app.dialog.base.AppResources
import app.error.AppError
import app.reward.task.TaskReporter
import app.util2.ToastUtil
import app.util3.StringDecoder
import androidx.lifecycle.lifecycleScope

class AdCallback(
    private val withdraw: WithdrawActivity,
) : AdStatusListener {
    override fun onAdShown() {
        if (withdraw.isWatchingAd) {
            AnalyticsTracker.logView(StringDecoder.decode("", ""))
        }
    }

    override fun onAdClicked() {
        if (withdraw.isWatchingAd) {
            AnalyticsTracker.logClick(StringDecoder.decode("", ""))
        }

        // This runs on every click, whatever the flag says; the dimension comes back as a Float
        // and toInt() cuts off the fraction.
        AdLoader.getLazyInstance().showAd(
            1040,
            withdraw.resources.getDimension(AppResources.DimenIds.adBottomMargin).toInt(),
            0
        )
    }

    override fun onAdError(adError: AppError) {
        // Clears the flag first, so a later shown or clicked event is no longer logged.
        withdraw.isWatchingAd = false
        withdraw.dismissProgressDialog()
        AdErrorLogger.logAdError("", "", ToastUtil)
    }

    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String,
    ) {
        ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        withdraw.showHintText(StringDecoder.decode("", ""))
        // Hands over the activity's lifecycleScope and a fresh RewardCallback, so the reward or
        // error lands back on this same activity.
        TaskReporter.reportTask(
            uuid,
            StringDecoder.decode("", ""),
            slotId,
            platformId,
            adId,
            price,
            adActivityTime,
            RewardCallback(withdraw),
            withdraw.lifecycleScope,
        )
    }
}
