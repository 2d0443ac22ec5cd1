/*
 * Shows a full-screen reward-ad dialog. After its enter animation, it starts looping icon
 * animations and shows an ad for position 2000; the watch button requests another ad for that
 * position, with this dialog as the AdCallback. When an ad is reported, it saves a next-day time
 * and opens an AnimatedDialog whose ActivityCallback requests a position-1020 ad and then
 * dismisses this dialog. The boolean passed to create decides whether that dismissal keeps this
 * dialog's dismissListener.
 */
package app.reward

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ads.load.AdCallback
import ads.load.AdLoader
import CyroLix.AnalyticsTracker
import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.timer.setTimeOut
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.animation.ViewAnimations
import app.dialog.base.ActivityConfigurer
import app.dialog.base.BaseBindingDialogFragment
import app.error.AppError
import app.protocol.TimeHelper
import databinding.RewardDialogBinding
import app.reward.task.AnalyticsCenter
import app.util2.AppEnv
import app.util2.setVisibleIfPresent
import app.util2.startOfDay
import app.util3.StringDecoder
import CalsaBex.AdErrorLogger

class RewardAdDialog : BaseBindingDialogFragment<RewardDialogBinding>(), AdCallback, AdStatusListener {

    /**
     * Read once on first access; it is false when no arguments bundle was set or the key holds no
     * boolean.
     */
    private val argumentFlag by lazy { arguments?.getBoolean(StringDecoder.decode("", "")) ?: false }

    override fun initViews() {
        // Outside touches and back presses both leave the dialog open, so the user closes it
        // through cancelButton.
        isOutsideTouchCancelable = false
        isCancelable = false
        startIntroAnimation()
        binding.watchAdButton.setOnClickListener {
            AnalyticsTracker.logEvent(StringDecoder.decode("", ""))
            notifyHostDismissOne()
            AdLoader.instance.requestAdWithDefaults(
                adPosition = 2000,
                callback = this,
                scope = lifecycleScope
            )
        }
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // cancelButton is made visible only once setTimeOut fires with 3, not when the views are
        // set up.
        setTimeOut(3) {
            binding.cancelButton.setVisibleIfPresent()
        }
    }

    private fun startIntroAnimation() {
        val scaleUpAnimator = ViewAnimations.createPulseAnimator(binding.pulseIcon)
        val handAndWaveSet = ViewAnimations.createHandWaveAnimator(binding.handIcon, binding.waveIcon)

        ViewAnimations.createDialogEnterAnimator(binding.enterLayer).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                // The pulse and hand-wave animators and the position-2000 ad show wait for the
                // enter animation to end, so they never overlap the entrance.
                override fun onAnimationEnd(animation: Animator) {
                    scaleUpAnimator.start()
                    handAndWaveSet.start()
                    AdLoader.instance.showAdWithDefaults(
                        adPosition = 2000
                    )
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    override fun onAdShown() {
    }

    override fun onAdClicked() {
        requestHostSheetOne()
    }

    /**
     * A loaded ad is drawn into contentLayout inside the host activity, with this dialog as its
     * status listener.
     */
    override fun onAdLoaded(adFlyweight: AdInstance) {
        requestHostSheetOne()
        adFlyweight.show(requireActivity(), binding.contentLayout, this)
    }

    override fun onAdError(adError: AppError) {
    }
    /**
     * After the host call, the failure is logged through AdErrorLogger with the application
     * context.
     */
    override fun onAdFailed() {
        requestHostSheetOne()
        AdErrorLogger.log("", "", AppEnv.application)
    }

    /**
     * The saved time is startOfDay of the server time plus 86,400,000 ms (24 × 3600 × 1000). For
     * example, a start-of-day value of 0 saves 86,400,000.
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
        // 时间点加一天后保存
        AnalyticsCenter.saveZeroTime(
            (startOfDay(TimeHelper.currentServerTime()) + 86400000)
        )
        // Nothing is opened once the fragment is detached, because activity is then null.
        activity?.let {
            AnimatedDialog()
                .apply { dismissListener = ActivityCallback(this, this@RewardAdDialog)}
                .show(it.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    class ActivityCallback(
        private val animatedDialog: AnimatedDialog,
        private val rewardDialog: RewardAdDialog
    ) : ActivityConfigurer {
        class AdListenerAdapter(
            private val animatedDialog: AnimatedDialog,
            private val rewardDialog: RewardAdDialog
        ) : AdCallback {
            override fun onAdLoaded(
                adFlyweight: AdInstance
            ) {
                // The 1020 ad is shown with the AnimatedDialog's activity but placed in this
                // reward dialog's contentLayout, with a null status listener.
                adFlyweight.show(animatedDialog.requireActivity(), rewardDialog.binding.contentLayout, null)
            }

            override fun onAdFailed() {
            }
        }

        override fun configure(
            activity: FragmentActivity
        ) {
            // The request uses animatedDialog.lifecycleScope, not this dialog's, and is made
            // before this dialog is dismissed.
            AdLoader.instance.requestAdWithDefaults(
                adPosition = 1020,
                callback = AdListenerAdapter(animatedDialog, rewardDialog),
                scope = animatedDialog.lifecycleScope
            )
            // With the flag true, dismissListener is cleared first, so the dismissal runs with no
            // listener attached; with false, any listener already set stays.
            if (rewardDialog.checkArgumentFlag()) {
                rewardDialog.dismissListener = null
            }
            rewardDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * 返回参数中传入的布尔标志
     */
    private fun checkArgumentFlag() = argumentFlag

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RewardDialogBinding.inflate(inflater, container, false)

    /**
     * Nothing is dimmed behind the window, and the width and height match the parent, so the
     * dialog covers the whole screen.
     */
    override fun getDimAmount() = 0f
    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getScreenName(): String = StringDecoder.decode("", "")

    companion object {
        /** RewardDialogs opens this dialog with the flag that argumentFlag reads. */
        fun create(flag: Boolean): RewardAdDialog = RewardAdDialog().apply {
            // The bundle is assigned before the dialog is shown, so argumentFlag's lazy read sees
            // this flag.
            arguments = android.os.Bundle().apply { putBoolean(StringDecoder.decode("", ""), flag) }
        }
    }
}
