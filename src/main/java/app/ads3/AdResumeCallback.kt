/*
 * Handles the load of an ad that is shown before a task reward. Once the ad loads, it is shown in
 * the dialog's ad container. The coin dialog for the task's reward then opens after an ad error,
 * after the ad is reported, or when the load fails.
 */
package app.ads3

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ads.load.AdCallback
import app.error.AppError
import task.reward.TaskPositionReward

/**
 * 任务奖励到达时有待展示的广告: 先在弹窗中展示广告, 再打开对应金币弹窗
 */
class AdResumeCallback(private val dialog: CoinRewardDialog2, private val event: TaskPositionReward) : AdCallback {

    override fun onAdLoaded(adFlyweight: AdInstance) {
        // Without an activity, the ad is not shown and no coin dialog opens.
        val activity = dialog.activity ?: return
        adFlyweight.show2(activity, dialog.binding.adContainer, object : AdStatusListener {
            // Showing or clicking the ad opens nothing; the coin dialog waits for the report or an
            // error.
            override fun onAdShown() {}

            override fun onAdClicked() {}

            override fun onAdError(adError: AppError) {
                dialog.showCoinDialog(event.taskReward)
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
                // The coin dialog opens on the report, after the ad has run, rather than on
                // onAdShown.
                dialog.showCoinDialog(event.taskReward)
            }
        })
    }

    override fun onAdFailed() {
        // A failed load still opens the coin dialog, so the reward is not held back by the ad.
        dialog.showCoinDialog(event.taskReward)
    }
}
