/*
 * Shows a full-screen, non-cancelable dialog that displays the user's reward points, animates an
 * overlay and a layer into view, and counts down from four seconds. When the countdown finishes,
 * the dialog clicks its own button unless that button is already disabled. That click dismisses
 * the dialog and posts an EmptyPlaceholder and an AdRewardFragment to the EventBus fetched from
 * ServiceLocator.
 */
package app.splash

import eventbus.EventBus
import eventbus.ServiceLocator
import CyroLix.AnalyticsTracker as EventTracker
import databinding.DialogCountdownBinding
import app.dialog.base.AppResources
import app.dialog.base.AppSettingsRepository
import app.dialog.base.BaseBindingDialogFragment
import app.reward.AdRewardFragment
import ads.feed.Formatting as DigitFormatter
import app.util2.CountdownTimer
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownDialog : BaseBindingDialogFragment<DialogCountdownBinding>() {
    override fun getScreenName() = StringDecoder.decode("", "")
    override fun getWidth() = WindowManager.LayoutParams.MATCH_PARENT
    override fun getHeight() = WindowManager.LayoutParams.MATCH_PARENT
    override fun getDimAmount() = 0.9f
    override fun getGravity() = Gravity.TOP

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCountdownBinding {
        return DialogCountdownBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Outside touches and back presses cannot close the dialog, so the button handler is the
        // only way out.
        setOutsideTouchCancelable(false)
        isCancelable = false
        EventTracker.track(AppResources.Screens.COUNTDOWN)

        // Points are shown as whole hundreds or with a fractional part
        val points = AppSettingsRepository.getRewardSystem().points
        // For non-whole hundreds, the float text such as 2.5 from 250 is split into parts, and
        // DigitFormatter.zeros builds display text from each part's digit count.
        if (points%100==0) {
            val points=(points/100).toString()
            binding.message.display(DigitFormatter.zeros(points.length),false)
        } else{
            var splitPoint= (points/100f).toString().split(StringDecoder.decode("", ""))
            binding.message.display(DigitFormatter.zeros(splitPoint[0].length)+"."+DigitFormatter.zeros(splitPoint[1].length),false)
        }
        // A multiple of 100 uses integer division and shows no fraction; otherwise float division
        // keeps it. With pointsPerUnit 100, 300 shows "3" and 250 shows "2.5".
        if (points%100==0) {
            binding.message.display((points/AppSettingsRepository.getRewardSystem().pointsPerUnit).toString(),false)
        }
        else{
            binding.message.display(((points/AppSettingsRepository.getRewardSystem().pointsPerUnit.toFloat()).toString()),false)
        }

        // The animations run in lifecycleScope, so their coroutines end when the dialog's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            delay(500)
            binding.overlay.setVisibleIfPresent()

            // After 500 ms, the overlay fades from 0.2 to full alpha over 150 ms.
            val animator =
                ValueAnimator.ofFloat(0.2f, 1f).apply {
                    duration = 150
                    addUpdateListener { binding.overlay.alpha = animatedValue as Float }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {}
                        override fun onAnimationEnd(p0: Animator) {
                            // Only after the fade ends, plus 180 ms, is the layer shown and scaled
                            // linearly from 0.7 to 1 over 250 ms.
                            lifecycleScope.launch {
                                delay(180)
                                binding.layer.setVisibleIfPresent()
                                ValueAnimator.ofFloat(0.7f, 1f).apply {
                                    duration = 250
                                    interpolator = LinearInterpolator()
                                    addUpdateListener {
                                        binding.layer.scaleX = animatedValue as Float
                                        binding.layer.scaleY = animatedValue as Float
                                    }
                                }.start()
                            }
                        }
                        override fun onAnimationCancel(p0: Animator) {}
                        override fun onAnimationRepeat(p0: Animator) {}
                    })
                }
            animator.start()
        }

        lifecycleScope.launch {

            binding.countdownText.setVisibleIfPresent()
            // When the countdown ends, the button is clicked automatically
            CountdownTimer.startCountdown(
                seconds = 4,
                scope = lifecycleScope,
                onTick = { seconds: Int ->
                    if (seconds == 0) binding.countdownText.setGoneIfPresent()
                    else binding.countdownText.text = seconds.toString() + StringDecoder.decode("", "")
                },
                onFinish = { binding.button.run { if (isClickable) performClick() } },
            )
        }

        binding.button.setOnClickListener { v: View -> onCancelClick(v) }
        setOutsideTouchCancelable(false)
        isCancelable = false
    }

    /**
     * Clearing isClickable first makes this handler run once, whether the user or the countdown
     * triggers it. The dialog is dismissed with state loss allowed before both events are posted.
     */
    private fun onCancelClick(v: View) {
        v.isClickable = false
        dismissAllowingStateLoss()
        val placeholder = EmptyPlaceholder()
        ServiceLocator.get(EventBus::class.java).post(EmptyPlaceholder::class.java.getName(), placeholder, 0L)
        val rewardFragment = AdRewardFragment()
        ServiceLocator.get(EventBus::class.java).post(AdRewardFragment::class.java.getName(), rewardFragment, 0L)
    }
}
