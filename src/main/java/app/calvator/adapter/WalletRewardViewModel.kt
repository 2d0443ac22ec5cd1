package app.calvator.adapter

import android.app.Application
import androidx.core.app.proto.PrePay
import androidx.core.app.proto.Response
import androidx.lifecycle.viewModelScope
import app.address.list.ClientFactory
import app.address.list.SubscriptionFactory
import app.calvator.dialog.DoneCallback
import app.dialog.base.ResourceViewModel
import app.dialog2.UserRepository
import app.reward.WalletManager
import app.signing.CommonInfoHolder
import app.signing.SignedApiClient
import app.util2.AppContextHolder
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** [WalletRewardDialog]'s cash tiers, the selected tier, and the withdrawal of an amount. */
class WalletRewardViewModel(application: Application) : ResourceViewModel(application) {
    // the wallet tiers in hundredths of cash (coins / 10000 * 100), enabled while they can still be withdrawn
    val itemsFlow = MutableStateFlow(WalletManager.getConfigs().orEmpty().map { CashItem(it.coin / 100, it.remain > 0) })
    val countFlow = MutableStateFlow(if (itemsFlow.value.isEmpty()) -1 else 0)

    /** Sends a withdrawal pre-pay request of [amount]; [callback] runs once it is answered (or failed). */
    fun withdraw(amount: Int, callback: DoneCallback?) {
        val appContext = AppContextHolder.appContext!!
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        val param = PrePay.PrePayReq.newBuilder()
            .setCommon(CommonInfoHolder.CommonParamsProvider.buildCommonParams())
            .setOpenid(UserRepository.userInfoFlow.value?.openid ?: "")
            .setWithdrawalType(1)
            .setAmount(amount)
            .setGoldAmount(amount)
            .setTaskId(StringDecoder.decode("", ""))
            .setDesc(appContext.resources.getString(packageInfo.applicationInfo!!.labelRes) + StringDecoder.decode("", ""))
            .setPayMode(1)
            .build()
        viewModelScope.launch {
            val responseFlow = SignedApiClient.postSigned(StringDecoder.decode("", ""), param)
            val responseTypeRef = ClientFactory.typeRef(Response.CommonResponse::class.java)
            SubscriptionFactory.requestFlow<Response.CommonResponse, Response.CommonResponse>(
                "", "", responseTypeRef, responseFlow, responseTypeRef
            )
                .catch { callback?.onDone() }
                .collect { callback?.onDone() }
        }
    }
}
