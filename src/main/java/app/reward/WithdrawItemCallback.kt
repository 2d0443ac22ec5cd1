/*
 * Passes back the withdrawn ItemEntity, which is declared non-null.
 */
package app.reward

/** 单个提现项回调 */
interface WithdrawItemCallback {
  fun onItemWithdrawn(withdrawItemData: ItemEntity)
}
