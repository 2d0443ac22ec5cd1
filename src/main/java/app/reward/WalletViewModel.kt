/*
 * Holds the wallet screen's state and handles withdrawal checks and requests. applyConfig fills
 * the coin item list, the login-day count, the shared cash balance and the ad view count from one
 * CoinInfo. checkWithdraw compares a chosen item against those values and reports the first unmet
 * requirement to the listener. withdraw builds a signed PrePay request and reports the server's
 * answer through the same listener, so both steps share one callback type.
 */
package app.reward

import android.app.Application
import androidx.core.app.proto.PrePay
import androidx.core.app.proto.Response
import androidx.lifecycle.viewModelScope
import app.address.list.ClientFactory
import app.address.list.SubscriptionFactory
import app.dialog.base.ResourceViewModel
import app.dialog2.UserRepository
import app.logging.LogManager as Logger
import app.signing.CommonInfoHolder
import app.signing.SignedApiClient
import app.util2.AppContextHolder
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

open class WalletViewModel(application: Application) : ResourceViewModel(application) {
    val walletItems = MutableStateFlow<List<WalletItemData>?>(null)
    val loginDays = MutableStateFlow(0)
    /**
     * Reads the app's label resource through the package manager to build the request description,
     * so it needs AppContextHolder.appContext to be set before it is called.
     */
    fun withdraw(
        walletItemData: WalletItemData,
        withdrawCallback: WalletErrorListener?
    ) {

        val appContext = AppContextHolder.appContext
        val packageManager = appContext!!.packageManager
        val packageInfoContext = AppContextHolder.appContext
        val string = packageInfoContext!!.packageName
        val packageInfo = packageManager.getPackageInfo(string, 0)
        val paramBuilder = PrePay.PrePayReq.newBuilder()
        val paramMessage = CommonInfoHolder.CommonParamsProvider.buildCommonParams()

        val data = UserRepository.userInfoFlow.value

        // If no user info is loaded yet, openid is sent as an empty string. The item's coin value
        // fills both the amount and the gold amount.
        val param = paramBuilder.setCommon(paramMessage)
            .setOpenid(data?.openid ?: "")
            .setWithdrawalType(1)
            .setFlag(walletItemData.additional?.flag.orEmpty())
            .setAmount(walletItemData.coin)
            .setGoldAmount(walletItemData.coin)
            .setTaskId(StringDecoder.decode("", ""))
            .setDesc(
                AppContextHolder.appContext!!.resources.getString(packageInfo.applicationInfo!!.labelRes) + StringDecoder.decode("", "")
            )
            .setPayMode(1)
            .build()

        viewModelScope.launch {
            val url = StringDecoder.decode("", "")
            val responseFlow = SignedApiClient.postSigned(url, param)
            val responseTypeRef = ClientFactory.typeRef(
                Response.CommonResponse::class.java
            )
            // Any exception in the request flow is caught and reported as FAILED, so the listener
            // is never left without an answer after an error.
            SubscriptionFactory.requestFlow<Response.CommonResponse, Response.CommonResponse>(
                "", "", responseTypeRef, responseFlow, responseTypeRef
            )
                .catch {
                    withdrawCallback?.onWalletError(WithdrawErrorCode.FAILED, walletItemData)
                }
                .collect { responseData ->
                    if (responseData.code == 200 || responseData.code == 600076) {
                        withdrawCallback?.onWalletError(WithdrawErrorCode.SUCCESS, walletItemData)
                    } else {
                        withdrawCallback?.onWalletError(WithdrawErrorCode.FAILED, walletItemData)
                    }
                }
        }
    }

    /**
     * Login days and ad view count come only from the first entry, and any missing value becomes
     * 0. Null entries are removed from the list shown.
     */
    fun applyConfig(walletConfigData: CoinInfo) {
        walletItems.value = walletConfigData.coinEntries?.filterNotNull()
        WalletManager.cashFlow.value = walletConfigData.coin ?: 0
        loginDays.value = walletConfigData.coinEntries?.getOrNull(0)?.additional?.loginDay ?: 0
        AdCountStore.adViewCount = walletConfigData.coinEntries?.getOrNull(0)?.additional?.viewCount ?: 0
    }

    /**
     * Checks run in a fixed order: balance, then ad views, then login days. Only the first unmet
     * check is reported. For example, coin 100 with a balance of 50 gives COIN_DISCONTENT.
     * START_WITHDRAW is sent only when all three checks pass.
     */
    fun checkWithdraw(
        walletItemData: WalletItemData,
        withdrawCallback: WalletErrorListener?
    ) {
        if (walletItemData.coin > WalletManager.cashFlow.value) {
            withdrawCallback?.onWalletError(WithdrawErrorCode.COIN_DISCONTENT, walletItemData)
            return
        }
        // An item with no needViewCount is treated as needing 0 views, so this check passes.
        if ((walletItemData.additional?.needViewCount ?: 0) > AdCountStore.adViewCount) {
            withdrawCallback?.onWalletError(WithdrawErrorCode.VIEW_COUNT_DISCONTENT, walletItemData)
            return
        }

        Logger.LogRegistry.log(StringDecoder.decode("", "") + walletItemData.additional?.needLoginDays + StringDecoder.decode("", "") + loginDays.value)

        if ((walletItemData.additional?.needLoginDays ?: 0) > loginDays.value) {
            withdrawCallback?.onWalletError(WithdrawErrorCode.LOGIN_DAY_DISCONTENT, walletItemData)
            return
        }
        withdrawCallback?.onWalletError(WithdrawErrorCode.START_WITHDRAW, walletItemData)
    }
}
