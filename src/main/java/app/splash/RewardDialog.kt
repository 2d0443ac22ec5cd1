package app.splash

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import android.animation.Animator
import android.animation.ObjectAnimator
import CyroLix.AnalyticsTracker
import app.dialog.base.ActivityTracker
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.RewardDialogs
import app.error.AppError
import app.reward.task.TaskManagerImpl
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder as Strings
import kotlinx.coroutines.delay

class RewardDialog : BaseBindingDialog<SplashRewardDialogBinding>() {
    override fun getViewBinding() = SplashRewardDialogBinding.inflate(layoutInflater)
    override fun getStateFactory() = StateFactory

    object StateFactory : (()-> BaseBindingDialogFragment<*>) by { RewardDialogs.createFragment()}

     class ConsentSetupJob {
        suspend fun run() {
            TaskManagerImpl.instance.applyDefaults(true)
        }
    }

    // Shows the content views, then runs the opening animations one after another.
    class OpenSequenceJob(
        private val dialog: RewardDialog,
        private val openPullAnim: ObjectAnimator,
        private val openAlphaAnim: ObjectAnimator,
        private val bottomAlphaAnim: ObjectAnimator
    ) {
        suspend fun run() {
            delay(100)
            val binding = dialog.binding
            binding.headerView.setGoneIfPresent()
            binding.pullView.setVisibleIfPresent()
            binding.alphaView.setVisibleIfPresent()
            binding.bottomView.setVisibleIfPresent()
            binding.progressView.setVisibleIfPresent()
            delay(50)
            openPullAnim.start()
            openAlphaAnim.start()
            delay(50)
            bottomAlphaAnim.start()
        }
    }

    class DelayedDismissJob(
        private val dialog: RewardDialog
    ) {
        suspend fun run() {
            delay(200)
            dialog.binding.dialogView.dismiss()
        }
    }

    class PairStartListenerA(private val first: ObjectAnimator, private val second: ObjectAnimator) :
        Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            first.start()
            second.start()
        }
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }

    class PairStartListenerB(private val first: ObjectAnimator, private val second: ObjectAnimator) :
        Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            first.start()
            second.start()
        }
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }

    class PairStartListenerC(private val first: ObjectAnimator, private val second: ObjectAnimator) :
        Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            first.start()
            second.start()
        }
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }
    
    class AdEventLogger : AdStatusListener {
        override fun onAdShown() {}
        override fun onAdClicked() {
            AnalyticsTracker.logClick(Strings.decode("", ""))
        }
        override fun onAdError(adError: AppError) {}
        override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
            ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
            AnalyticsTracker.logReport(Strings.decode("", ""))
        }
    }
    
    class AdLoadCallback(private val dialog: RewardDialog) : AdCallback {
        override fun onAdLoaded(adFlyweight: AdInstance) {
            AnalyticsTracker.logEvent(Strings.decode("", ""))
            ActivityTracker.lazyInstance.currentActivity?.let { activity ->
                adFlyweight.show2(activity, dialog.binding.adContainer, AdEventLogger())
            }
        }
        override fun onAdFailed() {}
    }
}
