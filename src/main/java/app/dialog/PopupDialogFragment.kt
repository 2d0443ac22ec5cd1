/*
 * Shows a full-screen popup with no dim and no cancel. Its action button scales in from 20% size
 * with an overshoot, and after that a spinner view animates without end. Tapping the button logs
 * an analytics event, adds a result dialog through the activity's fragment manager and then
 * dismisses this popup.
 */
package app.dialog

import app.dialog.base.BaseBindingDialogFragment
import app.helper.ActivityHelper
import app.util3.StringDecoder as Strings
import databinding.PopupBinding
import app.ads3.ResultDialog as ResultDialogFragment
import CyroLix.AnalyticsTracker
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

class PopupDialogFragment : BaseBindingDialogFragment<PopupBinding>() {

    override fun getScreenName(): String {
        return Strings.decode("", "")
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {
        ActivityHelper.configureWindow(requireActivity(), false)
        // Blocking both outside touches and back-press cancellation means the action button's
        // handler is the only exit this class provides.
        setOutsideTouchCancelable(false)
        isCancelable = false

        // Drives the button's scale from 0.2 to 1.0 over 400 ms. An overshoot tension of 1.3 lets
        // the value pass 1.0 briefly before it settles, so the button swells slightly past full
        // size.
        val animator = ValueAnimator.ofFloat(0.2f, 1f)
        animator.addUpdateListener(::updateScale)
        animator.interpolator = OvershootInterpolator(1.3f)
        animator.duration = 400L
        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // The spinner animation starts only once the scale-in has finished. The single
                // target value of 360 animates from the property's current value, and the linear
                // interpolator with infinite restarts keeps each 7-second cycle at a steady speed.
                override fun onAnimationEnd(animation: Animator) {
                    val ani =
                        ObjectAnimator.ofFloat(binding.spinner, Strings.decode("", ""), 360f)
                    ani.duration = 7000L
                    ani.interpolator = LinearInterpolator()
                    ani.repeatMode = ValueAnimator.RESTART
                    ani.repeatCount = Animation.INFINITE
                    ani.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
        animator.start()

        binding.actionButton.setOnClickListener(::onActionClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): PopupBinding {
        return PopupBinding.inflate(inflater, parent, false)
    }

    private fun updateScale(animator: ValueAnimator) {
        // The cast holds because the animator was built with ofFloat.
        val scale = animator.animatedValue as Float
        binding.actionButton.scaleX = scale
        binding.actionButton.scaleY = scale
    }

    private fun onActionClick(view: View) {
        AnalyticsTracker.logEvent(Strings.decode("", ""))

        // Adding the result dialog before dismissing keeps that transaction queued first. The
        // allowing-state-loss variants avoid an exception when the tap arrives after the activity
        // has saved its state.
        requireActivity().supportFragmentManager.beginTransaction().add(
            ResultDialogFragment(),
            Strings.decode("", "")
        ).commitAllowingStateLoss()

        dismissAllowingStateLoss()
    }

}
