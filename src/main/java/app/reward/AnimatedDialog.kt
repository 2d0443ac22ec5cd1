/*
 * Shows a full-screen, undimmed, non-cancelable dialog that plays an enter animation on its layer
 * view and, once that ends, starts a pulse on its image and asks the ad loader to show an ad. The
 * close button logs an analytics event before dismissing, while the skip button dismisses without
 * logging.
 */
package app.reward

import ads.load.AdLoader
import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import CyroLix.AnalyticsTracker
import app.animation.ViewAnimations
import app.dialog.base.BaseBindingDialogFragment
import app.reward.Layouts.DialogAnimatedBinding
import app.util3.StringDecoder

class AnimatedDialog : BaseBindingDialogFragment<DialogAnimatedBinding>() {
    override fun getScreenName(): String =
         StringDecoder.getString("", "")
    override fun getDimAmount(): Float = 0.0f
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun initViews() {
        // With outside touches and cancel turned off, the user can close the dialog only through
        // the two buttons.
        setOutsideTouchCancelable(false)
        isCancelable = false
        startAnimations()
        binding.closeButton.setOnClickListener {
            AnalyticsTracker.logEvent(StringDecoder.getString("", ""))
            // Dismissing with state loss allowed avoids an exception if the click arrives after
            // the fragment state is saved.
            dismissAllowingStateLoss()
        }
        binding.skipButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    // Plays the enter animation on the layer, then starts the pulse on the image.
    fun startAnimations() {
        // The pulse animator is built now but started only by the listener, after the enter
        // animation finishes.
        val pulseAnimator = ViewAnimations.createPulseAnimator(binding.image)

        ViewAnimations.createDialogEnterAnimator(binding.layer).apply {
            addListener(RestartingAnimatorListener(pulseAnimator))
        }.start()
    }

    class RestartingAnimatorListener(private val pulseAnimator: Animator) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        /**
         * An Animator also calls this after a cancel, so the pulse and the ad request run even if
         * the enter animation is cut short.
         */
        override fun onAnimationEnd(animation: Animator) {
            pulseAnimator.start()
            AdLoader.getInstance().showAdWithDefaults(1020)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAnimatedBinding {
        return DialogAnimatedBinding.inflate(inflater, container, false)
    }
}
