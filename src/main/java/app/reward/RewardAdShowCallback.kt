/*
 * Follows the reward ad shown before a withdrawal. When the ad is reported, it asks WalletManager
 * to withdraw the adapter's selected item, and WithdrawResultCallback receives the outcome. An ad
 * error or an out-of-range selection instead closes the progress dialog and shows an error toast.
 */
package app.reward

import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import app.error.AppError
import app.util2.ToastUtil
import app.util2.ToastType

class RewardAdShowCallback(private val activity: WithdrawActivity2) : AdStatusListener {
    override fun onAdShown() {

    }

    override fun onAdClicked() {

    }

    override fun onAdError(adError: AppError) {
        activity.dismissProgressDialog()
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
        // The upper-bound check guards the list read; for example, selectedPosition 3 with 3 items
        // goes to the error branch.
        if (activity.adapter.selectedPosition < activity.adapter.items.size) {
            WalletManager.requestWithdraw(
                activity.adapter.items[activity.adapter.selectedPosition],
                WithdrawResultCallback(activity)
            )
        } else {
            activity.dismissProgressDialog()
            ToastUtil.showError("", "", ToastType.ERROR)
        }

    }

}
