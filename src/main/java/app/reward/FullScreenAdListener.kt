/*
 * Follows a shown full-screen ad: an error closes the progress dialog and logs it, while a
 * reported ad passes its uuid, ad id and request id to ParamValidator and then asks the presenter
 * to withdraw with the wallet state.
 */
package app.reward

import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import app.error.AppError
import app.util2.ToastUtil
import CalsaBex.AdErrorLogger

class FullScreenAdListener(private val activity: WithdrawActivity,
                           private val walletState: WalletState) : AdStatusListener {
    override fun onAdShown() {}

    override fun onAdError(adError: AppError) {
        activity.dismissProgressDialog()
        AdErrorLogger.log("", "", ToastUtil)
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
        ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        // If checkParams throws, this withdraw call is not reached.
        activity.presenter.withdraw(walletState,activity)
    }

    override fun onAdClicked() {
    }
}
