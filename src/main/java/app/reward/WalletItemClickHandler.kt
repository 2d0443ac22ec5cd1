/*
 * Chooses between refreshing the screen's records and opening the reward dialog, using the wallet
 * manager's first config and current cash.
 */
package app.reward

import app.calvator.adapter.WalletRewardDialog

/**
 * ウォレット項目が選ばれたときの処理。
 * 最初の交換設定の条件をすべて満たせば画面側の処理を直接呼び、そうでなければ交換ダイアログを開く。
 */
internal class WalletItemClickHandler(
    private val walletActivity: WalletActivity,
) : WalletItemCallback {
    override fun onWalletItem(walletItemData: WalletCoin?) {
        val firstWalletItem = WalletManager.instance.firstConfig
        val hasEnoughCash = firstWalletItem != null &&
                WalletManager.instance.cashFlow.value >= firstWalletItem.coin
        // Elvis binds tighter than >, so a null config gives 0 and this check fails.
        val hasRemainingSlots = WalletManager.instance.firstConfig?.remain ?: 0 > 0
        val canWithdraw = WalletManager.instance.firstConfig?.additional?.canWithdraw == true

        if (hasEnoughCash && hasRemainingSlots && canWithdraw) {
            // コイン残高・残り回数・交換可否がそろっている
            walletActivity.refreshRecords()
        } else {
            // The dialog gets the adapter's selected item, so selectedPosition must be a valid
            // index into items.
            WalletRewardDialog.show(
                walletActivity.supportFragmentManager,
                walletActivity.adapter.items[walletActivity.adapter.selectedPosition]
            )
        }
    }
}
