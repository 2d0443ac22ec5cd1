/*
 * Shows an already created ad instance inside the dialog's ad container after a one-second wait,
 * then reacts to the ad's listener callbacks. The inner task keeps the ad instance, and its
 * suspending run() relies on the dialog's activity, binding, progress dialog and lifecycle scope.
 * A click dismisses the progress dialog, logs the click, and five seconds later shows two more
 * slots, flushes analytics and, unless play is finished, requests another ad. An error re-enables
 * the reward button, while a report picks a task type from the combined price and forwards the ad
 * event to the task manager.
 */
package app.splash

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdLoader
import CalsaBex.AdErrorLogger
import adstate.AdPlayState
import analytics.AnalyticsSink
import CyroLix.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import app.ads4.AdEvent
import app.dialog.base.AppResources
import app.error.AppError
import app.util2.ToastUtil
import app.util3.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.reward.task.TaskManagerImpl

class RewardDialog {
    /**
     * Wraps one ad instance, so each show attempt needs its own task object; run() suspends and
     * must be called from a coroutine.
     */
    private inner class AdFlyweightShowTask(private val adFlyweight: AdInstance) {
        suspend fun run() {
            // The delay is cancellable, so if the calling scope is cancelled during this second,
            // nothing is shown.
            delay(1000)
            // The activity is looked up only after the delay, so the show uses the dialog's state
            // at that moment.
            requireActivity().let { activity ->
                adFlyweight.show2(activity, binding.adContainer, object : AdStatusListener {
                    // 广告活动开始时触发的事件
                    override fun onAdShown() {
                        // 广告展示, 埋点
                        AnalyticsTracker.logAdShow(StringDecoder.decode("", ""))
                    }

                    override fun onAdClicked() {
                        progressDialog.dismissAllowingStateLoss()
                        isMarkInitialized()
                        // 广告点击, 埋点
                        AnalyticsTracker.logAdClick(StringDecoder.decode("", ""))
                        // 协程
                        lifecycleScope.launch {
                            // Launched in the lifecycle scope, so the delayed follow-up work is
                            // tied to this dialog's lifecycle and runs five seconds after the
                            // click.
                            delay(5000)
                            AdLoader.getInstance().showAdWithDefaults(
                                1040,
                                resources.getDimension(AppResources.DimenIds.ad_view_size).toInt()
                            )
                            AdLoader.getInstance().showAdWithDefaults(1020)
                            AnalyticsSink.getInstance().flush()
                            // The extra request, whose callback holds a reference to this dialog,
                            // is made only while AdPlayState reports that play is not finished.
                            if (!AdPlayState.isFinishPlayAD()) {
                                AnalyticsTracker.logAdRequest(StringDecoder.decode("", ""))
                                AdLoader.getInstance().requestAdWithDefaults(
                                    1022,
                                    callback = AdLoadCallback(this@RewardDialog),
                                    scope = lifecycleScope
                                )
                            }
                        }
                    }

                    // 广告活动出现错误时触发的事件
                    override fun onAdError(adError: AppError) {
                        progressDialog.dismissAllowingStateLoss()
                        AdErrorLogger.log(
                            "",
                            "",
                            ToastUtil
                        )
                        // Restoring clickability lets the user press the reward button again after
                        // a failed show.
                        binding.rewardButton.isClickable = true
                    }

                    // 广告成功时触发的事件
                    override fun onAdReported(
                        uuid: String,
                        slotId: Int,
                        platformId: Int,
                        adId: String,
                        price: Long,
                        adActivityTime: Long,
                        requestId: String
                    ) {
                        ParamValidator.checkParams(
                            "",
                            "",
                            uuid,
                            "",
                            "",
                            adId,
                            "",
                            "",
                            requestId
                        )
                        // 广告成功, 埋点
                        AnalyticsTracker.logAdReport(StringDecoder.decode("", ""))
                        // 确定返回的类型
                        val configData = FirstTaskManager.loadConfig()
                        // A missing config counts as 0, so the ad price is compared alone. For
                        // example, a price of 2,500,000 plus a config price of 600,000 gives
                        // 3,100,000, which picks the first branch, while a total of exactly
                        // 3,000,000 picks the second.
                        val taskType =
                            if (price + (configData?.price ?: 0) > 3000000L) {
                                StringDecoder.decode("", "")
                            } else {
                                StringDecoder.decode("", "")
                            }
                        // The event carries every reported field except requestId, which is only
                        // passed to the parameter check above.
                        TaskManagerImpl
                            .getInstance()
                            .reportAdEvent(
                                taskType,
                                AdEvent(
                                    uuid,
                                    slotId,
                                    platformId,
                                    adId,
                                    price,
                                    adActivityTime
                                )
                            )
                        // setupViews runs last, after the event has been handed to the task
                        // manager.
                        setupViews()
                    }
                })
            }
        }
    }

}
