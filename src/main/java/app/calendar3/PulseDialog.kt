/*
 * A dialog that offers a confirm action next to a pulsing image. initViews fills the header, shows
 * the remaining count from RewardStore or hides that text when the count is zero or less, wires
 * three buttons, and starts an endlessly repeating scale animation. The animator is kept in
 * pulseAnimator so that onDestroyView can cancel it. Every button logs a click through
 * AnalyticsTracker and dismisses the dialog. Only confirm then runs onCloseAction, which a caller
 * sets after newInstance.
 */
package app.calendar3

import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import app.util2.setInvisibleIfPresent
import app.util3.StringDecoder
import CyroLix.AnalyticsTracker
import databinding.PulseDialogBinding
import app.calendar3.RewardStore

private object PulseDialogConstants {
    const val DURATION_PULSE = 600L
    const val MIN_PULSE_SCALE = 0.8f
    const val MAX_PULSE_SCALE = 1.0f
}

class PulseDialog : BaseBindingDialogFragment<PulseDialogBinding>() {

    override fun getScreenName(): String =
         StringDecoder.decode("", "")

    /**
     * The default does nothing, so confirm still works if no caller assigns an action.
     */
    var onCloseAction: () -> Unit = {}

    companion object {
        @JvmStatic
        fun newInstance(): PulseDialog {
            return PulseDialog()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PulseDialogBinding {
        return PulseDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.headerView.setTitleText(StringDecoder.decode("", ""))
        binding.headerView.setMessageText(StringDecoder.decode("", ""))

        val videoCount = RewardStore.getRemainingChances()
        // A count of zero or a negative count hides the text instead of showing a number.
        if (videoCount > 0) {
            setVideoCountText(videoCount, requireContext())
        } else {
            binding.videoCountText.setInvisibleIfPresent()
        }

        binding.dismissButton.setOnClickListener {
            onDismissClick()
        }
        binding.confirmButton.setOnClickListener {
            onConfirmClick()
        }

        binding.cancelButton.setOnClickListener {
            onCancelClick()
        }

        startPulseAnimation()
    }

    fun startPulseAnimation() {
        // The three keyframes make each 600 ms cycle shrink the image to 0.8 and grow it back to
        // 1.0. Because each cycle ends where it starts, RESTART repeats without a visible jump.
        val animator = ValueAnimator.ofFloat(
            PulseDialogConstants.MAX_PULSE_SCALE,
            PulseDialogConstants.MIN_PULSE_SCALE,
            PulseDialogConstants.MAX_PULSE_SCALE
        )

        animator.duration = PulseDialogConstants.DURATION_PULSE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART

        animator.addUpdateListener { animation ->
            onPulseTick(animation)
        }

        animator.start()
        // The reference is kept only so that onDestroyView can stop the infinite repeat.
        pulseAnimator = animator
    }

    private var pulseAnimator: ValueAnimator? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this cancel, the animator would keep repeating after the view is gone while its
        // listener still writes to binding.
        pulseAnimator?.cancel()
    }

    private fun onPulseTick(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        binding.pulseImage.scaleX = scale
        binding.pulseImage.scaleY = scale
    }

    fun setVideoCountText(
        videoCnt: Int,
        context: Context
    ) {
        // The count's digits are found in the formatted text with indexOf, which returns their
        // first occurrence. The decoded segment is located the same way.
        val fullText = StringDecoder.decode("", "").format(videoCnt.toString())
        val greenText = videoCnt.toString()
        val blackText = StringDecoder.decode("", "")

        // Both spans use the same highlightColor resource, even though the variables are named
        // green and black.
        val color1 = ResourcesCompat.getColor(
            context.resources,
            AppResources.Colors.highlightColor,
            context.theme
        )
        val color2 = ResourcesCompat.getColor(
            context.resources,
            AppResources.Colors.highlightColor,
            context.theme
        )

        val spannable = SpannableString(fullText)
        val greenStart = fullText.indexOf(greenText)
        val blackStart = fullText.indexOf(blackText)

        // With INCLUSIVE_INCLUSIVE, text inserted at either edge of the span also takes the
        // colour.
        spannable.setSpan(
            ForegroundColorSpan(color1),
            greenStart,
            greenStart + greenText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(color2),
            blackStart,
            blackStart + blackText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.videoCountText.text = spannable
    }

    private fun onDismissClick() {
        AnalyticsTracker.logClick(StringDecoder.decode("", ""))
        dismiss()
    }

    private fun onConfirmClick() {
        AnalyticsTracker.logClick(StringDecoder.decode("", ""))
        // The dialog is dismissed first, and the caller's action runs after that.
        dismiss()
        onCloseAction.invoke()
    }

    private fun onCancelClick() {
        AnalyticsTracker.logClick(StringDecoder.decode("", ""))
        dismiss()
    }
}
