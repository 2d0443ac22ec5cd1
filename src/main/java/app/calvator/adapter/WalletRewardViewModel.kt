package app.calvator.adapter

import android.app.Application
import app.calvator.dialog.DoneCallback
import app.reward.CoinProgress
import app.reward.WalletErrorListener
import app.reward.WalletItemData
import app.reward.WalletManager
import app.reward.WalletViewModel
import app.reward.WithdrawErrorCode
import kotlinx.coroutines.flow.MutableStateFlow

/** [WalletRewardDialog]'s cash tiers, the selected tier, and the withdrawal of an amount. */
class WalletRewardViewModel(application: Application) : WalletViewModel(application) {
    // the wallet tiers in hundredths of cash (coins / 10000 * 100), enabled while they can still be withdrawn
    val itemsFlow = MutableStateFlow(WalletManager.getConfigs().orEmpty().map { CashItem(it.coin / 100, it.remain > 0) })
    val countFlow = MutableStateFlow(if (itemsFlow.value.isEmpty()) -1 else 0)

    /** Sends the wallet's withdrawal pre-pay request for [amount]; [callback] runs once it is answered (or failed). */
    fun withdraw(amount: Int, callback: DoneCallback?) =
        withdraw(CoinProgress(amount, 0, null), object : WalletErrorListener {
            override fun onWalletError(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletItemData) {
                callback?.onDone()
            }
        })
}
