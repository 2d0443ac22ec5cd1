/*
 * Runs a withdrawal gated on a rewarded ad. A loaded ad is shown in the dialog's ad container, and
 * its report event withdraws the adapter's selected item through WalletManager. On success a cash
 * dialog is shown, and task-enabled items get follow-up tasks scheduled. Each failure path,
 * whether ad load, ad display, a selected position past the item list or a failed withdrawal,
 * calls requestHostSheetTwo and then AdErrorLogger.report.
 */
package app.reward

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import CyroLix.AnalyticsTracker
import app.auth.WeChatLogin
import app.dialog.base.BaseDialogActivity
import app.dialog.base.RewardDialogs
import app.error.AppError
import app.reward.task.TaskManagerImpl
import app.util2.ToastUtil
import app.util2.roundFloat as formatAmount
import app.util3.StringDecoder
import CalsaBex.AdErrorLogger
import eventbus.EventBus as Scheduler
import eventbus.ServiceLocator as ServiceRegistry
import task.reward.TaskPositionReward
import app.marker2.Placeholder

/**
 * 提现弹框
 */
class CoinWithdrawDialog {

    /**
     * Receives the ad load outcome and keeps the dialog so the nested callbacks can reach its
     * activity, binding and adapter.
     */
    private class AdShowCallback(private val dialog: CoinWithdrawDialog) : AdCallback {
        override fun onAdLoaded(adFlyweight: AdInstance) {
            AnalyticsTracker.logAdStatus(
                StringDecoder.decode("", "")
            )

            // The ad is shown into the binding's adContainer, and AdLoadCallback handles the later
            // display events.
            adFlyweight.show2(
                dialog.requireActivity(),
                dialog.readBinding().adContainer,
                AdLoadCallback(dialog)
            )
        }

        override fun onAdFailed() {
            AnalyticsTracker.logAdStatus(
                StringDecoder.decode("", "")
            )
            // A load failure ends the flow before any withdrawal is attempted.
            dialog.requestHostSheetTwo()
            AdErrorLogger.report("", "", ToastUtil)
        }

        private class AdLoadCallback(private val dialog: CoinWithdrawDialog) : AdStatusListener {
            /**
             * Show and close events are ignored, so only onAdReported moves the withdrawal
             * forward.
             */
            override fun onAdShown() = Unit

            override fun onAdClosed() = Unit

            override fun onAdError(adError: AppError) {
                dialog.requestHostSheetTwo()
                AdErrorLogger.report("", "", ToastUtil)
            }

            /**
             * Runs when the ad is reported, and is the only place the withdrawal request is
             * issued.
             */
            override fun onAdReported(
                uuid: String,
                slotId: Int,
                platformId: Int,
                adId: String,
                price: Long,
                adActivityTime: Long,
                requestId: String
            ) {
                ParamValidator.checkParams(
                    "", "", uuid,
                    "", "", adId, "",
                    "", requestId
                )

                AnalyticsTracker.logAdReport(
                    StringDecoder.decode("", "")
                )

                // 选中档位越界时按失败处理
                if (dialog.adapter.selectedPosition >= dialog.adapter.items.size) {
                    // For example, with three items a selected position of 3 lands here and no
                    // request is sent.
                    AnalyticsTracker.logWithdraw(
                        StringDecoder.decode("", "")
                    )
                    dialog.requestHostSheetTwo()
                    AdErrorLogger.report("", "", ToastUtil)
                    return
                }

                // 对选中档位发起提现
                val itemData = dialog.adapter.items.get(
                    dialog.adapter.selectedPosition
                )
                // The outcome is delivered to WithdrawResultCallback with the same dialog
                // reference.
                WalletManager.requestWithdraw(
                    itemData,
                    WithdrawResultCallback(dialog)
                )
            }

            private class WithdrawResultCallback(private val dialog: CoinWithdrawDialog) : WithdrawResultListener {
                override fun onWithdrawResult(
                    withdrawErrorCode: WithdrawErrorCode,
                    withdrawItemData: ItemEntity
                ) {
                    AnalyticsTracker.logWithdraw(
                        StringDecoder.decode("", "")
                    )

                    // Only SUCCESS takes this branch, and every other code falls through to the
                    // failure handling below.
                    if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                        dialog.requestHostSheetTwo()

                        // 展示提现成功弹框，使用现金价值
                        val activity = dialog.activity
                        // Without an attached activity the cash dialog is skipped, but the task
                        // check below still runs.
                        if (activity != null) {
                            // The cash value is the item amount divided by
                            // TaskManagerImpl.instance.weight, then passed through
                            // formatAmount(1); an amount of 300 with weight 100 gives 3.
                            val cashValue = withdrawItemData.amount.div(
                                TaskManagerImpl.instance.weight
                            ).formatAmount(1)

                            RewardDialogs.createCashDialog(cashValue.toString())
                                .show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                        }

                        // 任务档位：调度相关任务
                        if (dialog.adapter.items.get(dialog.adapter.selectedPosition).taskEnabled) {
                            // The cash snapshot is saved before both tasks are scheduled, each
                            // keyed by its class name with zero delay.
                            WalletManager.saveCashSnapshot()
                            ServiceRegistry.get(Scheduler::class.java).schedule(
                                TaskPositionReward::class.java.name, TaskPositionReward(
                                    "",
                                    0
                                ),
                                0L
                            )
                            ServiceRegistry.get(Scheduler::class.java).schedule(
                                Placeholder::class.java.name,
                                Placeholder(),
                                0L
                            )
                        }
                        // Keeps the success path out of the failure handling.
                        return
                    }

                    AnalyticsTracker.logWithdraw(
                        StringDecoder.decode("", "")
                    )
                    dialog.requestHostSheetTwo()
                    AdErrorLogger.report("", "", ToastUtil)
                }
            }
        }
    }

    /**
     * Logs the confirm dialog's empower click, sends an auth request through WeChatLogin, then
     * dismisses the dialog; the cast throws unless the host activity is a BaseDialogActivity.
     */
    private class HostDismissListener(private val dialog: WithdrawConfirmDialog) : WithdrawConfirmDialog.OnEmpowerClickListener {
        override fun onEmpowerClick() {
            AnalyticsTracker.logClick(StringDecoder.decode("", ""))
            WeChatLogin.sendAuthRequest(dialog.requireActivity() as BaseDialogActivity)
            // The dismissal still goes through after the activity has saved its state.
            dialog.dismissAllowingStateLoss()
        }
    }
}
