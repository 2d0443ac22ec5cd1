/*
 * A dialog that holds the user for a short countdown before they can close it. initViews dims the
 * close button, makes it unclickable and turns off outside-touch cancel, then starts a
 * ValueAnimator that runs integer values from 3 down to 0 over 3000 ms. Each animation frame
 * writes the current value into countText through a decoded format string. When the animation
 * ends, the button becomes opaque and clickable and countText gets a final decoded text. Clicking
 * close only dismisses.
 */
package app.calendar3

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder
import databinding.CountdownDialogBinding

private object CountdownDialogConstants {
    const val START_COUNT = 3
    const val END_COUNT = 0
    const val DURATION_DIALOG_MS = 3000L
    const val ALPHA_DISABLED_BUTTON = 0.5f
    const val ALPHA_ENABLED_BUTTON = 1f
}

class CountdownDialog : BaseBindingDialogFragment<CountdownDialogBinding>() {

    override fun getScreenName(): String =
         StringDecoder.decode("", "")

    companion object {
        fun newInstance(): CountdownDialog {
            return CountdownDialog()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CountdownDialogBinding {
        return CountdownDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Tapping outside does not close the dialog, so it stays up through the countdown unless
        // the close button is used.
        setOutsideTouchCancelable(false)
        binding.closeButton.setOnClickListener {
            onCloseClick()
        }

        // The close button stays disabled until the countdown has finished.
        binding.closeButton.alpha = CountdownDialogConstants.ALPHA_DISABLED_BUTTON
        // This must come after setOnClickListener, because setting a listener makes the view
        // clickable again and would undo this line.
        binding.closeButton.isClickable = false

        startCountdown()
    }

    fun startCountdown() {
        // The animator interpolates between 3 and 0 and rounds each frame to an Int. Each number
        // therefore lasts for many frames, and onCountdownTick rewrites the same text until the
        // value changes.
        val animator = ValueAnimator.ofInt(
            CountdownDialogConstants.START_COUNT,
            CountdownDialogConstants.END_COUNT
        )

        animator.duration = CountdownDialogConstants.DURATION_DIALOG_MS

        animator.addUpdateListener { animation ->
            onCountdownTick(animation)
        }

        animator.addListener(
            object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}

                // This is the only place that re-enables the close button.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    binding.closeButton.alpha = CountdownDialogConstants.ALPHA_ENABLED_BUTTON
                    binding.closeButton.isClickable = true
                    binding.countText.text = StringDecoder.decode("", "")
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}

                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            }
        )

        animator.start()
    }

    private fun onCountdownTick(animation: ValueAnimator) {
        val currentCount = animation.animatedValue as Int
        // The current value is turned into a string and placed into the decoded format. For
        // example, a frame value of 2 inserts "2".
        binding.countText.text =
            StringDecoder.decode("", "").format(currentCount.toString())
    }

    private fun onCloseClick() {
        dismiss()
    }
}
