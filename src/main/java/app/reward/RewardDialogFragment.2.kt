package app.reward

import ServiceRegistry.EventBus
import ServiceRegistry.ServiceLocator
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ads.load.AdCallback
import CyroLix.AnalyticsTracker
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.RewardDialogs
import app.error.AppError
import app.reward.task.TaskManagerImpl
import app.util2.ToastUtil
import app.util2.formatDigits
import CalsaBex.AdErrorLogger
import app.util3.StringDecoder as StringCipher
import task.reward.TaskPositionReward
import app.marker2.Placeholder

/**
 * Dialog that plays a rewarded ad and withdraws the selected item once the ad has been shown.
 */
class RewardDialogFragment : BaseBindingDialogFragment() {

  private val adapter: RewardListAdapter = RewardListAdapter()

  override fun setEvent() {
    bindingOf(this).withdrawButton.debounceClick {
      requireActivity().load(adListener = object : AdCallback {
          override fun onAdLoaded(adFlyweight: AdInstance) {
            AnalyticsTracker.logAdLoad(StringCipher.decrypt("", ""))
            val hostActivity = requireActivity()
            adFlyweight.show2(hostActivity, bindingOf(this@RewardDialogFragment).adContainer, object : AdStatusListener {
                override fun onAdShown() {}

                override fun onAdClicked() {}

                override fun onAdError(adError: AppError) {
                  requestHostSheetTwo()
                  AdErrorLogger.report("", "", ToastUtil)
                }

                override fun onAdReported(
                  uuid: String,
                  slotId: Int,
                  platformId: Int,
                  adId: String,
                  price: Long,
                  adActivityTime: Long,
                  requestId: String,
                ) {
                  AnalyticsTracker.logAdShow(StringCipher.decrypt("", ""))
                  if (adapter.selectedIndex < adapter.items.size) {
                    adapter.items[adapter.selectedIndex].let { requestItem ->
                      WalletManager.requestWithdraw(
                        requestItem,
                        object : WithdrawResultListener {
                          override fun onWithdrawResult(
                            withdrawErrorCode: WithdrawErrorCode,
                            withdrawItemData: ItemEntity,
                          ) {
                            AnalyticsTracker.logWithdraw(StringCipher.decrypt("", ""))
                            when (withdrawErrorCode) {
                              WithdrawErrorCode.SUCCESS -> {
                                requestHostSheetTwo()
                                activity?.let { activity ->
                                  val coinValue = (withdrawItemData.amount / TaskManagerImpl.instance.coinRate)
                                    .formatDigits(1)
                                    .toString()
                                  RewardDialogs.createCashDialog(coinValue).show(activity.supportFragmentManager, StringCipher.decrypt("", ""))
                                }
                                // Items flagged as task rewards also advance the task progress.
                                if (adapter.items[adapter.selectedIndex].triggersTask) {
                                  WalletManager.saveCashSnapshot()
                                  ServiceLocator.getService(EventBus::class.java).tryPost(
                                    TaskPositionReward::class.java.name,
                                    TaskPositionReward("", 0),
                                    0L,
                                  )
                                  ServiceLocator.getService(EventBus::class.java).tryPost(
                                    Placeholder::class.java.name,
                                    Placeholder(),
                                    0L,
                                  )
                                }
                              }
                              else -> {
                                AnalyticsTracker.logWithdraw(StringCipher.decrypt("", ""))
                                requestHostSheetTwo()
                                AdErrorLogger.report("", "", ToastUtil)
                              }
                            }
                          }
                        },
                      )
                    }
                  } else {
                    AnalyticsTracker.logWithdraw(StringCipher.decrypt("", ""))
                    requestHostSheetTwo()
                    AdErrorLogger.report("", "", ToastUtil)
                  }
                }
              },)
          }

          override fun onAdFailed() {
            AnalyticsTracker.logAdLoad(StringCipher.decrypt("", ""))
            requestHostSheetTwo()
            AdErrorLogger.report("", "", ToastUtil)
          }
        },)
    }
  }
}
