/*
 * Shows a dialog with a progress bar and counter text whose values come from a duration read from
 * the key-value store when the fragment is constructed. initViews sizes the bar, wires the close
 * and confirm buttons and writes the remaining amount. It then starts a pair of 800 ms animations
 * that fill the bar and slide the text along it.
 */
package app.calendar3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.base.BaseBindingDialogFragment
import databinding.CountDialogBinding
import app.calendar3.RewardStore.formatMoney
import CyroLix.AnalyticsTracker as EventLogger
import kvstore.KeyValueStore as KeyValueStore2
import app.util3.StringDecoder
import app.helper.ActivityHelper as ScreenUtils

class CountUpDialog : BaseBindingDialogFragment<CountDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): CountUpDialog {
            return CountUpDialog()
        }
    }

    override fun getScreenName(): String =
         StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CountDialogBinding =
        CountDialogBinding.inflate(inflater, container, false)

    /**
     * Read once at construction; 7990 is used when the key is absent, which gives remainingMillis
     * = 10,000 − 7990 = 2010.
     */
    private val durationMillis: Long = KeyValueStore2.getInstance().getLong(
        StringDecoder.decode("", ""),
        7990L
    )

    private val remainingMillis: Long = 10_000L - durationMillis

    /**
     * Stays 50 when there is no context; otherwise it becomes 70% of the screen width, so 1080 px
     * gives 756.
     */
    private var barWidth = 50f

    /**
     * Only the confirm button calls this, before dismissing; the close button dismisses without
     * it.
     */
    var onDismiss:()->Unit={}

    override fun initViews() {

        context?.let {
            barWidth =ScreenUtils.screenWidth(it)*0.7f
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            EventLogger.logConfirm(StringDecoder.decode("", ""))
            onDismiss()
            dismiss()
        }

        binding.counterText.text = String.format(StringDecoder.decode("", ""), formatMoney(remainingMillis))

        startCountAnimation()
    }

    private fun startCountAnimation() {
        // A zero duration starts no animation, so the bar and text stay where the layout puts
        // them.
        if (durationMillis == 0L) return

        // Integer division truncates, so 7990 becomes 79, the progress value the bar animates up
        // to.
        val progressValue = (durationMillis / 100).toInt()
        val countAnimator = ValueAnimator.ofInt(
            0,
            progressValue
        ).apply {
            duration = 800
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.progressBar.progress = value
            }
        }

        // Moves the counter text along the bar in step with the progress
        val textAnimator = ObjectAnimator.ofFloat(
            binding.counterText,
            StringDecoder.decode("", ""),
            0f,
            barWidth * progressValue*0.01f
        ).apply {
            duration = 800
            addUpdateListener {
            }
        }

        // Both animators run together over the same 800 ms; with progress 79 and a 756 px bar, the
        // text ends about 597 px along.
        AnimatorSet().apply {
            playTogether(countAnimator, textAnimator)
            start()
        }
    }
}
