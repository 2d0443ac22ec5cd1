/*
 * Callback contract for reporting a withdrawal error code together with its wallet item.
 */
package app.reward

interface WalletErrorListener {
    fun onWalletError(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletItemData)
}
