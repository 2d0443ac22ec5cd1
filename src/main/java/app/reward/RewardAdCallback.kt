/*
 * Reacts to status events of a shown reward ad, where only a report changes state. A report hides
 * loading, stores the next allowed claim time, then disables the claim button, swaps in its
 * disabled image and ends its bounce animation. Last, it opens an AnimatedDialog whose dismissal
 * goes to WalletActivityAdLauncher. An ad error only shows a toast, and shown or clicked events do
 * nothing.
 */
package app.reward

import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import app.error.AppError
import app.dialog.base.AppResources
import app.protocol.TimeHelper
import app.reward.task.TaskManagerImpl
import app.util2.ToastUtil
import app.util2.ToastType
import app.util2.startOfDay

class RewardAdCallback(private val activity: WithdrawActivity2) : AdStatusListener  {

    override fun onAdShown() {

    }

    override fun onAdClicked() {

    }

    override fun onAdError(adError: AppError) {
        ToastUtil.showError("", "", ToastType.ERROR)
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
        ParamValidator. checkParams(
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
        activity.dismissLoading()
        // The next claim is possible one day later
        TaskManagerImpl.saveZeroTime(startOfDay(TimeHelper.currentServerTime()) + 24 * 60 * 60 * 1000)
        activity.binding.confirmButton.setImageResource(AppResources.Drawables.claimButtonDisabled)
        activity.binding.confirmButton.setEnabled(false)
        activity.bounceAnimator.end()
        val animatedDialog = AnimatedDialog()
        animatedDialog.dismissListener =
            WalletActivityAdLauncher(animatedDialog, activity)
        animatedDialog.show(activity.supportFragmentManager, "")
    }

}
