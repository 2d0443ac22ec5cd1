/*
 * Finishes a withdrawal request. On success it closes the progress dialog and shows a cash dialog
 * with the withdrawn amount. For reward-task items it also saves a cash snapshot and posts a
 * TaskPositionReward event through the EventBus from the service locator. Any other result code
 * closes the dialog and toasts an error.
 */
package app.reward

import app.reward.task.TaskManagerImpl
import eventbus.EventBus as EventDispatcher
import eventbus.ServiceLocator as ServiceRegistry
import app.util2.ToastUtil
import app.util2.ToastType
import app.util2.roundFloat as formatAmount
import task.reward.TaskPositionReward

internal class WithdrawResultCallback(private val activity: WithdrawActivity2) : WithdrawResultListener {

    override fun onWithdrawResult(
        withdrawErrorCode: WithdrawErrorCode,
        withdrawItemData: ItemEntity
    ) {
        if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
            activity.dismissProgressDialog()
            val cashDialog =
                app.dialog.base.RewardDialogs.createCashDialog(formatAmount(withdrawItemData.amount / TaskManagerImpl.localManager.getWeight()).toString())
            cashDialog.show(activity.supportFragmentManager, "")
            // This check reads the adapter's current selection, not the withdrawItemData passed
            // in.
            if (activity.adapter.items[activity.adapter.selectedPosition].isRewardTask) {
                WalletManager.saveCashSnapshot()
                val taskPositionReward = TaskPositionReward("", 0)
                val eventDispatcher = ServiceRegistry.ServiceLocator.get(EventDispatcher::class.java)
                eventDispatcher.post(TaskPositionReward::class.java.name, taskPositionReward, 0L)
            }
        } else {
            activity.dismissProgressDialog()
            ToastUtil.showError("", "", ToastType.ERROR)
        }
    }

}
