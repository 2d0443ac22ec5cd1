/*
 * Shows a full-screen, non-cancellable dialog with a cash amount passed in through its arguments
 * bundle, along with an entrance-then-loop animation set. newInstance stores the amount in the
 * arguments, and initViews reads it back, triggers the ad loader, builds four ValueAnimators and
 * wires the two buttons. The badge pop-in runs first, and its end callback starts the three
 * looping animators; onDestroyView cancels all four. The confirm button hands off to a task dialog
 * from RewardDialogs, while the close icon only dismisses.
 */
package app.reward

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import ads.load.AdLoader
import app.databinding.DialogCashWaitBinding
import app.dialog.base.BaseBindingDialogFragment
import app.dialog.base.RewardDialogs
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.helper.ActivityHelper

class CashWaitDialog : BaseBindingDialogFragment<DialogCashWaitBinding>() {

    @JvmField
    var cashNum = StringDecoder.decode("", "")

    companion object {
        fun newInstance(cashNum: String?): CashWaitDialog =
            CashWaitDialog().apply {
                // Keeping the amount in the arguments rather than only in a field lets it survive
                // fragment recreation, since the framework restores the arguments bundle.
                arguments = Bundle().apply {
                    putString(StringDecoder.decode("", ""), cashNum)
                }
            }

        /** RewardDialogs opens this dialog as create(cashNum). */
        fun create(cashNum: String?): CashWaitDialog = newInstance(cashNum)
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * Starts empty, so onDestroyView does nothing if initViews never ran; it is filled only after
     * the badge animator has started.
     */
    private var animators: List<Animator> = emptyList()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling a running Android animator also fires onAnimationEnd, so cancelling the badge
        // first may start the three loops; they come later in the list and are cancelled right
        // after.
        animators.forEach { it.cancel() }
    }

    override fun initViews() {
        AdLoader.getLazyInstance().showAdWithDefaults(2000)

        // Falls back to the default when the arguments are null or hold no entry under the key.
        cashNum = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
        setOutsideTouchCancelable(false)
        // With both outside touch and back cancelling disabled, the only ways out are the confirm
        // button and the close icon.
        isCancelable = false

        // Reverse with infinite repeat makes a pulse: the scale goes from 1 down to 0.9 in 350 ms
        // and back, for a 700 ms full cycle.
        val buttonScaleAnimator = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.btnConfirm.apply {
                    scaleX = scale
                    scaleY = scale
                }
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350L
        }

        // Shrinks the icon to nothing and regrows it, taking 350 ms each way, with no end until
        // cancelled.
        val iconScaleAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.ivIcon.apply {
                    scaleX = scale
                    scaleY = scale
                }
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350L
        }

        val textTranslateAnimator = ValueAnimator.ofFloat(50f).apply {
            addUpdateListener { animator ->
                val translation = animator.animatedValue as Float
                binding.tvTip.apply {
                    translationX = translation
                    translationY = translation
                }
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350L
        }

        val badgeFadeAnimator = ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding.layoutBadge.apply {
                    scaleX = value
                    scaleY = value
                    alpha = value
                }
            }
            // OvershootInterpolator carries the value past 1 before it settles, so the badge
            // briefly grows beyond full size.
            interpolator = OvershootInterpolator()
            duration = 300L
            // The looping animations begin once the badge has popped in
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) {
                    buttonScaleAnimator.start()
                    iconScaleAnimator.start()
                    textTranslateAnimator.start()
                }
            })
        }

        badgeFadeAnimator.start()
        animators = listOf(badgeFadeAnimator, buttonScaleAnimator, iconScaleAnimator, textTranslateAnimator)

        // After two seconds the close icon is passed to setVisibleIfPresent; lifecycleScope
        // cancels this coroutine if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(2000L)
            binding.ivClose.setVisibleIfPresent()
        }

        binding.tvCashNum.text = cashNum

        binding.btnConfirm.setOnClickListener {
            val fragment = RewardDialogs.createTaskDialog(StringDecoder.decode("", ""))
            // The task dialog is shown on the activity's fragment manager rather than this
            // dialog's child manager, so dismissing this dialog on the next line does not take it
            // down too; dismissAllowingStateLoss avoids an exception if state has already been
            // saved.
            fragment.show(requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            dismissAllowingStateLoss()
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getDimAmount(): Float = 0f

    override fun getWidth(): Int = -1

    override fun getHeight(): Int = -1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCashWaitBinding =
        DialogCashWaitBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparency setting is applied again after the dialog
        // comes back from the background.
        ActivityHelper.setScreenTransparent(requireActivity(), true)
    }
}
