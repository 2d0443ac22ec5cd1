/*
 * Drives a home screen's loading progress, its once-a-day reward state and a chain of reward ads.
 * The collectors react to flow values: the loading flag toggles the ad container and progress
 * animation, progress values are applied only while no ad is showing, and the daily-reset check
 * compares a stored zero time with the next midnight. AdLoadListener shows a loaded ad in adFrame.
 * When that ad reports, it saves tomorrow's midnight as the zero time, switches the views to the
 * rewarded state and opens an AnimatedDialog that requests a further ad for slot 1020.
 */
package CalsaBex

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import app.calvator.adapter.WalletRewardDialog
import app.dialog.base.ActivityConfigurer
import app.error.AppError
import config.ConfigRepository
import app.reward.AnimatedDialog
import task.AnalyticsCenter
import app.util2.ToastUtil
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util2.startOfDay
import app.util3.StringDecoder
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class HomeFragment {
    class VisibilityCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val isLoading = value
            fragment.binding.adContainer.visibility = (if (isLoading) View.VISIBLE else View.GONE)

            val binding = fragment.binding
            if (isLoading) {
                binding.progressView.start()
            } else {
                binding.progressView.stop()

                // When loading ends, the animation stops and the view takes the view model's
                // current progress value instead of keeping whatever the animation left.
                binding.progressView.progress = fragment.viewModel.progress.value
            }
        }
    }

    class ProgressCollector(private val fragment: HomeFragment) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Values emitted while adViewModel reports an ad showing are dropped, not queued. For
            // example, 40 arriving mid-ad never reaches the view.
            if (!fragment.adViewModel.isAdShowing.value) {
                fragment.binding.progressView.progress = value
            }
        }
    }

    class DailyResetCollector(private val fragment: HomeFragment) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            if (AnalyticsCenter.TaskManagerImpl.getZeroTime() != startOfDay(ConfigRepository.TimeHelper.currentServerTime) + 24 * 60 * 60 * 1000) {
                setGoneIfPresent(fragment.binding.notificationView)
                setGoneIfPresent(fragment.binding.scrollView)
                setVisibleIfPresent(fragment.binding.invitePowerBtn)
            } else {
                setGoneIfPresent(fragment.binding.notificationView)
                setVisibleIfPresent(fragment.binding.scrollView)
                setGoneIfPresent(fragment.binding.invitePowerBtn)
            }
        }
    }

    /**
     * Discards every value, for collections whose emissions need no reaction.
     */
    object NoOpCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {}
    }

    /**
     * Waits 300 ms before showing the wallet reward dialog on the activity's support fragment
     * manager.
     */
    private suspend fun showDelayedDialog() {
        delay(300) // 延迟300ms
        val activity = requireActivity()
        val manager: FragmentManager = activity.supportFragmentManager
        WalletRewardDialog.LAUNCHER.show(manager)
    }

    class AdLoadListener(private val fragment: HomeFragment) : AdCallback {
        override fun onAdLoaded(adFlyweight: AdInstance) {
            // The popup is hidden as soon as an ad loads, before it is displayed.
            fragment.hidePopup()
            val activity = fragment.requireActivity()
            val frameLayout = fragment.binding.adFrame
            adFlyweight.show2(activity, frameLayout, object : AdStatusListener {
                override fun onAdError(adError: AppError) {
                    AdErrorLogger.log("", "", ToastUtil.INSTANCE)
                }

                // Fires when the shown ad reports; this is the only place that grants the daily
                // reward state.
                override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                    ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                    fragment.hidePopup()

                    // Tomorrow's midnight in server time: the start of the current day plus
                    // 86,400,000 ms.
                    val nextDayZero = startOfDay(ConfigRepository.TimeHelper.currentServerTime) + 24 * 60 * 60 * 1000

                    // Storing this value makes DailyResetCollector take its matching branch for
                    // the rest of the day.
                    AnalyticsCenter.TaskManagerImpl.saveZeroTime(nextDayZero)

                    // This applies at once the same view state that DailyResetCollector's matching
                    // branch applies.
                    setGoneIfPresent(fragment.binding.notificationView)
                    setVisibleIfPresent(fragment.binding.scrollView)
                    setGoneIfPresent(fragment.binding.invitePowerBtn)


                    val dialog = AnimatedDialog()

                    // The configurer receives the activity and requests slot 1020 in the dialog's
                    // lifecycleScope, so the request is bound to the dialog's lifecycle.
                    dialog.configurer = object : ActivityConfigurer {
                        override fun configure(activity: FragmentActivity) {
                            val scopeOwner = dialog.lifecycleScope
                            val lazyInstance = AdLoader.Companion.getLazyInstance()
                            val inviteAdCallback = object : AdCallback {
                                override fun onAdLoaded(adFlyweight: AdInstance) {
                                    val activity = dialog.requireActivity()

                                    val frameLayout = fragment.binding.adFrame
                                    // The listener is null, so this second ad cannot report and
                                    // does not save the zero time again.
                                    adFlyweight.show2(activity, frameLayout, null)
                                }

                                override fun onAdFailed() {
                                }
                            }

                            // the two parameters after the slot id keep their defaults
                            lazyInstance.requestAd(1020, callback = inviteAdCallback, scope = scopeOwner)
                        }

                    }
                    // 触发弹窗
                    val manager: FragmentManager = fragment.requireActivity().supportFragmentManager
                    dialog.show(manager, StringDecoder.decode("", ""))
                }

                override fun onAdShown() {}

                override fun onAdClicked() {}
            })
        }

        /**
         * When loading fails, the error is logged and the popup is hidden, so it does not stay on
         * screen.
         */
        override fun onAdFailed() {
            AdErrorLogger.log("", "", ToastUtil.INSTANCE)
            fragment.hidePopup()
        }
    }

    class CountdownAnimationListener(
        private val view: TextView,
        private val pattern: String
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            // The pattern is formatted with each animation frame's value. For example, pattern
            // "%ds" with value 5 shows "5s".
            val str = String.format(pattern, animator.animatedValue)
            view.text = str
        }
    }
}
