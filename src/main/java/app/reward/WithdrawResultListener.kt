/*
 * Callback for reporting a withdrawal outcome code together with its stored item.
 */
package app.reward

interface WithdrawResultListener {
    fun onWithdrawResult(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: ItemEntity)
}
