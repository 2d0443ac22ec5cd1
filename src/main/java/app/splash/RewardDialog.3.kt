/*
 * Shows a full-screen reward dialog that cannot be cancelled, plays an entrance animation and
 * shows the coin balance as a fraction of the goal. It runs a 7-step and a 60-step countdown, and
 * the close button starts a rewarded-ad request. The close button's clickable flag is the shared
 * gate. A tap or a finished countdown clears it and calls loadRewardAd. A failed load sets it
 * back, so another tap or the other countdown can try again. A 5-second timer started by the card
 * rotation also checks the flag, and dismisses the dialog only if no ad request is running.
 */
package app.splash

import ad.flyweight.AdInstance
import ads.load.AdCallback
import ads.load.AdLoader
import CalsaBex.AdErrorLogger
import CyroLix.AnalyticsTracker
import app.dialog.base.AppSettingsRepository
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.R
import app.dialog.base.RewardDialogs
import app.settings.HolderItemRectBinding
import app.settings.SettingsHolder
import app.util2.AppEnv
import app.util2.setGoneIfPresent
import app.util2.setInvisibleIfPresent
import app.util2.setVisibleIfPresent
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reward dialog: animates its content in, runs two countdowns and
 * requests a rewarded ad when the close button is tapped.
 */
class RewardDialog : BaseBindingFragment<SettingsHolder>() {

    override fun getScreenName(): String =  ""
    private var startTime: Long = 0
    /**
     * Multiplies every animator duration below. At 1, the overlay runs for 250 * 1 = 250 ms.
     */
    private val animationScale: Long = 1
    override fun getDimAmount(): Float = 0.9f
    override fun getGravity(): Int = Gravity.TOP
    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT, both here and in getHeight.
     */
    override fun getWidth(): Int = -1
    override fun getHeight(): Int = -1

    /**
     * Built on first use only, so repeated ad requests reuse this same progress dialog instance.
     */
    private val progressDialog by lazy {
        BaseBindingDialogFragment.create<HolderItemRectBinding>(
            layoutResId = R.layout.holder_item_rect,
            screenName = "",
            gravity = Gravity.CENTER,
            dimAmount = 0.9f,
            disablePopupOut = true,
            disablePopupIn = true,
            outsideTouchCancelable = false,
            onInflated = {
                it.textView.setText(R.string.warm_tostart)
            }
        )
    }

    /**
     * Sets up the dialog in this order: lock cancellation, start the animations, fill in the
     * balance, start both countdowns, then attach the close listener.
     */
    override fun initViews() {

        // Together with isCancelable = false, this keeps outside taps and cancel from closing the
        // dialog. It leaves only the close button, the countdowns and the timers in
        // setupRewardAnimation to move it on.
        setOutsideTouchCancelable(false)

        isCancelable = false

        setupRewardAnimation()

        // The numerator is converted to Float, so the division is floating-point. For example, 30
        // earned of a 100 goal shows "0.3". A goal of 0 gives Infinity or NaN rather than
        // throwing.
        binding.balanceText.text = "${AppSettingsRepository.rewardSystem.earnedCoins.toFloat() / AppSettingsRepository.rewardSystem.goalCoins}"
        // On finish, it clicks the button only if it is still clickable. A tap or the other
        // countdown that already started a request therefore does not trigger a second one.
        AppEnv.CountdownTimer.startCountdown(7, lifecycleScope, { remaining ->
            binding.countdownText.text = "${remaining}${""}"
        }, onFinish = {
            if (binding.closeButton.isClickable) binding.closeButton.performClick()
        })

        AppEnv.CountdownTimer.startCountdown(60, lifecycleScope, { remaining ->
            val timeStr = if (remaining < 10) "0$remaining" else "$remaining"
            binding.timerText.text = "${""}$timeStr${""}"
        }, onFinish = {
            if (binding.closeButton.isClickable) binding.closeButton.performClick()
        })


        // The listener is attached after the countdowns are started. Their finish callbacks come
        // later, so performClick still reaches onCloseClick.
        binding.closeButton.setOnClickListener { view -> onCloseClick(view) }
    }

    override fun setupViews() {

        lifecycleScope.launch {
            delay(500)
        }

        // Opens the reward screen on the host activity if one is attached, then dismisses this
        // dialog without waiting for state to be saved.
        activity?.let { RewardDialogs.openRewardScreen(it) }

        dismissAllowingStateLoss()
    }

    /**
     * Builds every animator first and then wires the chains. Only the overlay, card scale, card
     * rotation and the first icon pair are started directly. Every later step is started from
     * another animator's start or end callback.
     */
    private fun setupRewardAnimation() {

        val overlayAnimator = ObjectAnimator.ofFloat(
            binding.overlayView,
            "",
            0f,
            1f
        ).apply {
            duration = 250 * animationScale
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Records when the overlay begins and starts the animation view at the same
                    // moment as the overlay.
                    startTime = System.currentTimeMillis()
                    binding.animationView.playAnimation()
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }


        val cardScaleAnimator = ObjectAnimator.ofFloat(
            binding.cardView,
            "",
            0.15f,
            1f
        ).apply {
            duration = 150 * animationScale
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Makes the card visible only once its scale-up begins, so it never appears at
                    // full size before animating.
                    setVisibleIfPresent(binding.cardView)
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        val cardRotateAnimator = ObjectAnimator.ofFloat(
            binding.cardView,
            "",
            0f,
            360f
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 300 * animationScale
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Starts a 5-second timer as the rotation begins. It acts only if the dialog
                    // is still attached and no ad request has cleared the close button's clickable
                    // flag.
                    lifecycleScope.launch {
                        delay(5000)
                        if (!isAdded || !binding.closeButton.isClickable) return@launch
                        mob("")
                        // Each call above may detach the fragment, so isAdded is checked again
                        // before the next step. The final dismiss waits a further 200 ms.
                        if (!isAdded) return@launch
                        removeOpenAd(screenName, 0)
                        if (!isAdded) return@launch
                        lifecycleScope.launch {
                            delay(200)
                            if (isAdded) dismissAllowingStateLoss()
                        }
                    }
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        val iconBounceAnimator1 = ObjectAnimator.ofFloat(
            binding.iconView,
            "",
            0.15f,
            1.1f
        ).apply {
            duration = 300 * animationScale
        }

        // Each icon step has an "a" and a "b" animator with the same range and duration, started
        // together. Only the "b" animator's callbacks drive the next step.
        val iconBounceAnimator1b = ObjectAnimator.ofFloat(
            binding.iconView,
            "",
            0.15f,
            1.1f
        ).apply {
            duration = 300 * animationScale
        }

        val iconBounceAnimator2 = ObjectAnimator.ofFloat(
            binding.iconView,
            "",
            1.1f,
            0.95f
        ).apply {
            duration = 230 * animationScale
        }

        val iconBounceAnimator2b = ObjectAnimator.ofFloat(
            binding.iconView,
            "",
            1.1f,
            0.95f
        ).apply {
            duration = 230 * animationScale
        }

        val iconBounceAnimator3 = ObjectAnimator.ofFloat(
            binding.iconView,
            "",
            0.95f,
            1.02f
        ).apply {
            duration = 150 * animationScale
        }

        val iconBounceAnimator3b = ObjectAnimator.ofFloat(
            binding.iconView,
            "",
            0.95f,
            1.02f
        ).apply {
            duration = 150 * animationScale
        }

        // Animates the glow view, not the icon. It is started from the start of step 3b.
        val iconBounceAnimator4 = ObjectAnimator.ofFloat(
            binding.glowView,
            "",
            0.15f,
            1f
        ).apply {
            duration = 150 * animationScale
        }

        val iconBounceAnimator5 = ObjectAnimator.ofFloat(
            binding.iconView,
            "",
            1.02f,
            1f
        ).apply {
            duration = 190 * animationScale
        }

        val iconBounceAnimator5b = ObjectAnimator.ofFloat(
            binding.iconView,
            "",
            1.02f,
            1f
        ).apply {
            duration = 190 * animationScale
        }

        val buttonIntroAnimator = ObjectAnimator.ofFloat(
            binding.contentView,
            "",
            0f,
            -resources.getDimension(R.dimen.slide_distance)
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 150 * animationScale
        }

        val alphaAnimator2 = ObjectAnimator.ofFloat(
            binding.contentView,
            "",
            1f,
            0f
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 150 * animationScale
        }

        val alphaAnimator3 = ObjectAnimator.ofFloat(
            binding.footerView,
            "",
            0.15f,
            1f
        ).apply {
            duration = 230 * animationScale
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    setVisibleIfPresent(binding.footerView)
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // Each bounce step starts the next pair of icon animators
        iconBounceAnimator1b.doOnEnd {
            // Total chain time: 300 + 230 + 150 + 190 = 870 ms after the first pair starts. Adding
            // the 600 ms wait in step 5b's end callback, the content and footer animations begin
            // about 1470 ms in.
            iconBounceAnimator2.start()
            iconBounceAnimator2b.start()
        }
        iconBounceAnimator2b.doOnEnd {
            iconBounceAnimator3.start()
            iconBounceAnimator3b.start()
        }
        iconBounceAnimator3b.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The glow is made visible at the same moment its own animator starts, alongside
                // step 3.
                setVisibleIfPresent(binding.glowView)
                iconBounceAnimator4.start()
            }
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        iconBounceAnimator3b.doOnEnd {
            iconBounceAnimator5.start()
            iconBounceAnimator5b.start()
        }

        binding.confettiView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Removes the confetti view from layout once its animation finishes.
                setGoneIfPresent(binding.confettiView)
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        iconBounceAnimator5b.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch {
                    delay(600)
                    // The 600 ms delay can outlast the fragment, so isAdded is checked before
                    // starting each of the three final animators.
                    if (!isAdded) return@launch
                    buttonIntroAnimator.start()
                    if (!isAdded) return@launch
                    alphaAnimator2.start()
                    if (!isAdded) return@launch
                    alphaAnimator3.start()
                }

            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        overlayAnimator.start()
        cardScaleAnimator.start()
        cardRotateAnimator.start()
        iconBounceAnimator1.start()
        iconBounceAnimator1b.start()

    }

    /**
     * Shows the progress dialog and hides the hint before requesting the ad. If the request fails,
     * the progress dialog is dismissed and the close button becomes clickable again, so the flow
     * can be retried.
     */
    private fun loadRewardAd() {
        val dialog = progressDialog
        dialog.show(requireActivity().supportFragmentManager, "")
        setInvisibleIfPresent(binding.hintView)


        AnalyticsTracker.logImpression("")

        AdLoader.lazyInstance.requestAd(2001, 0, 0, object : AdCallback {
            override fun onAdLoaded(flyweight: AdInstance) {
                AnalyticsTracker.logEvent("")
                AdLoader.lazyInstance.showAd(1022)
                // The loaded instance is stored in flyWeight before showAd(screenName) runs, 100
                // ms later on the lifecycle scope.
                lifecycleScope.launch {
                    flyWeight = flyweight
                    delay(100)
                    showAd(screenName)
                }
            }
            override fun onAdFailed() {
                dialog.dismissAllowingStateLoss()
                AdErrorLogger.log("", "", AppEnv.ToastUtil.instance)
                // Re-arms the gate checked by both countdowns and the 5-second timer, so any of
                // them or a new tap can start another request.
                binding.closeButton.isClickable = true
            }

        }, lifecycleScope)
    }

    /**
     * Inflates the binding without attaching it to the container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsHolder {
        return SettingsHolder.inflate(inflater, container, false)
    }

    private fun onCloseClick(view: View) {
        // Clearing the flag first keeps double taps and the countdown callbacks from starting a
        // second ad request while one is running.
        view.isClickable = false
        loadRewardAd()
    }


}
