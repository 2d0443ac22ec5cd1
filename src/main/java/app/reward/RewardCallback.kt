/*
 * Ends the withdraw screen's wait on a task report by closing the progress dialog and resetting
 * isGuideDismissed. On success it also shows a coin dialog for the reward and adds one to the
 * stored ad view count.
 */
package app.reward

import app.ads3.CoinRewardDialog4
import app.dialog.base.RewardDialogs
import app.reward.task.TaskCallback
import app.util3.StringDecoder

class RewardCallback(
    private val withdraw: WithdrawActivity,
) : TaskCallback {
    override fun onReward(rewardCoinNumber: Long) {
        withdraw.dismissProgressDialog()
        // If the guide was dismissed, the dialog shown uses ActivityReadyCallback as its dismiss
        // listener, so closing it brings up the list guide; otherwise a plain coin-task dialog is
        // shown.
        if (withdraw.isGuideDismissed) {
            // toInt() truncates a Long, so a reward above Int.MAX_VALUE would be shown wrongly.
            CoinRewardDialog4.newInstance(rewardCoinNumber.toInt()).apply {
                this.dismissListener = ActivityReadyCallback(withdraw)
            }.show(withdraw.supportFragmentManager, StringDecoder.decode("", ""))
        } else {
            RewardDialogs.createCoinTask(rewardCoinNumber.toInt(), StringDecoder.decode("", "")).show(withdraw.supportFragmentManager, StringDecoder.decode("", ""))
        }
        AdCountStore.incrementAdViewCount()
        withdraw.isGuideDismissed = false
    }

    override fun onError(code: Int, message: String) {
        withdraw.dismissProgressDialog()
        withdraw.isGuideDismissed = false
    }
}
