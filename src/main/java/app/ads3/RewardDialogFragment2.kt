/*
 * Shows a dialog with a rewarded ad and progress toward a target of 5 cached cash units. Once an
 * ad finishes loading it is shown when the fragment is resumed, and when its listener reports the
 * impression, the task's reward goes to showCoinsOf. Two suspend routines share the binding: one
 * fills the progress bar, the progress label and a colored bottom text, and the other polls window
 * focus. binding is lateinit and must be set before either routine or the ad callback reads it.
 */
package app.ads3

import BelviTo.ColorClickableSpan
import app.logging.LogManager
import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import app.dialog.base.AppResources
import app.error.AppError
import app.reward.WalletManager
import app.util3.StringDecoder
import task.reward.TaskPositionReward

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay

/**
 * 展示激励广告与任务进度的弹窗
 */
class RewardDialogFragment2 : DialogFragment() {

    private lateinit var binding: RewardDialogFragment2Binding
    
    /**
     * Holds the focus state last passed on by pollWindowFocus. It starts as true, so if the window
     * lacks focus at the first poll, updateFocus(false) is called.
     */
    @Volatile
    private var started = true

    /** 底部文案前段的着色片段，点击不做处理 */
    private class TextLinkSpan(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {
        }
    }

    /** 底部文案后段的着色片段，点击不做处理 */
    private class SecondaryLinkSpan(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {
        }
    }

    /** 动画结束后依次启动下一个 Animator 与动画集合 */
    private class ChainedAnimatorListener(
        private val animator: Animator,
        private val animatorSet: AnimatorSet
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        /**
         * When the observed animation ends, the held animator and animator set both start at once.
         */
        override fun onAnimationEnd(animation: Animator) {
            animator.start()
            animatorSet.start()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /** 广告请求回调，加载成功后展示广告 */
    private inner class AdReadyCallback(private val taskCompletedMessage: TaskPositionReward) : AdCallback {
        override fun onAdLoaded(adFlyweight: AdInstance) {
            // 在恢复状态时展示广告
            lifecycleScope.launchWhenResumed {
                // launchWhenResumed waits until the fragment is resumed. If activity is null at
                // that point, the ad is not shown.
                activity?.let { adFlyweight.show2(it, binding.rootLayout, AdLoadListener(taskCompletedMessage)) }
            }
        }

        override fun onAdFailed() {
        }

        /** 广告展示回调，上报后发放任务奖励 */
        private inner class AdLoadListener(private val task: TaskPositionReward) : AdStatusListener {
            override fun onAdShown() {
            }

            override fun onAdReported(
                uuid: String,
                slotId: Int,
                platformId: Int,
                adId: String,
                price: Long,
                adActivityTime: Long,
                requestId: String
            ) {
                // Of the reported values, only uuid, adId and requestId go to ParamValidator,
                // after which the reward is granted.
                ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                // 发放任务奖励
                showCoinsOf(task.taskReward)
            }

            override fun onAdClicked() {
            }

            override fun onAdError(adError: AppError) {
            }
        }
    }
    
    /**
     * 更新进度与底部文案
     */
    private suspend fun progressUpdateTask() {
        // Waits 100 ms before reading the cached cash.
        delay(100L)
        val cashCount = WalletManager.instance.cachedCash
        // Integer division against the target of 5, so 3 cash gives 3 * 100 / 5 = 60.
        binding.progressBar.progress = cashCount * 100 / 5
        binding.progressText.text = getString(AppResources.StringRes.rewardProgress, cashCount, 5)
        // At or above the target, plain text replaces the colored spans.
        if (cashCount >= 5) {
            binding.bottomText.text = StringDecoder.decode("", "")
        } else {
            // The remaining count is 5 minus cash, floored at 0, so 2 cash gives 3.
            val textSpannable = SpannableString(
                getString(AppResources.StringRes.remainingCoins, (5 - cashCount).coerceAtLeast(0))
            )
            val headColor = Color.parseColor(StringDecoder.decode("", ""))
            // The head color covers index 2 up to the first occurrence of the decoded marker.
            textSpannable.setSpan(
                TextLinkSpan(headColor),
                2,
                textSpannable.indexOf(StringDecoder.decode("", "")),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val tailColor = Color.parseColor(StringDecoder.decode("", ""))
            // The tail color starts 3 characters past that marker's first index and runs to the
            // end of the text.
            textSpannable.setSpan(
                SecondaryLinkSpan(tailColor),
                textSpannable.indexOf(StringDecoder.decode("", "")) + 3,
                textSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.bottomText.text = textSpannable
        }
    }
    
    /**
     * 轮询窗口焦点，焦点发生变化时通知并记录新状态。
     */
    private suspend fun pollWindowFocus() {
        // Waits 333 ms before the first poll and between each later poll.
        delay(333L)
        while (true) {
            val hasFocusNow = binding.rootLayout.hasWindowFocus()
            // Logs the current focus and the stored state on every poll.
            LogManager.Logger.log(StringDecoder.decode("", "") + hasFocusNow + StringDecoder.decode("", "") + started)
            // Acts only when focus differs from started, and then stores the new value, so each
            // change reaches updateFocus once.
            if (started != hasFocusNow) {
                if (hasFocusNow) {
                    updateFocus(true)
                } else {
                    updateFocus(false)
                }
                started = hasFocusNow
            }
            delay(333L)
        }
    }
}
