/*
 * Replaces this coin dialog with a coin task dialog for coinNum and hands over its reward and
 * dismiss listeners.
 */
package app.ads3

import app.dialog.base.RewardDialogs
import app.util3.StringDecoder as Strings

/**
 * 显示对应金币任务弹窗
 */
fun CoinRewardDialog2.showCoinDialog(coinNum: Int) {

    val task = RewardDialogs.createCoinTask(coinNum)
    task.setRewardListenerValue(this.rewardListener)
    task.setOnDismissListener(dismissListener)
    // Clearing the field leaves the new task dialog as the only holder of the dismiss listener.
    this.dismissListener = null

    // Without an attached activity the task dialog is not shown, but this dialog is still
    // dismissed.
    this.activity?.let { task.show(it.supportFragmentManager, Strings.StringDecoder.decode("", "")) }

    requestHostSheetOne()
    requestHostSheetTwo()

    dismissAllowingStateLoss()
}
