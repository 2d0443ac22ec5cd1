package app.calendar.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.dialog.base.BaseBindingDialogFragment
import bus.EventBus
import bus.ServiceRegistry
import databinding.RewardBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.reward.Coin
import app.util3.StringDecoder
import text.TextBuilder
import util.formatPercentInt

class RewardFragment : BaseBindingDialogFragment<RewardBinding>() {

    private var rewardType: Int = -1

    companion object {
        @JvmStatic
        fun newInstance() = RewardFragment()

        @JvmStatic
        fun newInstance(type: Int) = RewardFragment().apply {
            arguments = Bundle().apply {
                putInt(StringDecoder.decode("", ""), type)
            }
        }

        private val REWARD_KEY = StringDecoder.decode("", "")
    }

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardBinding =
        RewardBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            rewardType = it.getInt(REWARD_KEY)
        }
    }

    override fun initViews() {
        val coinCount = rewardType.formatPercentInt()
        binding.textView.text = TextBuilder.create(coinCount)
            .append(StringDecoder.decode("", ""))
            .toString()
            .buildSpannable()

        startRotation()

        // After three seconds, replace this dialog with the calendar dialog
        lifecycleScope.launch {
            delay(3000)
            dismissAllowingStateLoss()
            CalendarDialog().show(parentFragmentManager, StringDecoder.decode("", ""))
        }

        // Post a coin event, keyed by its class name, without delay
        val coinEvent = Coin(0)
        val eventBus = ServiceRegistry.get(EventBus::class.java)
        val name = Coin::class.java.name
        eventBus.post(name, coinEvent, 0L)
    }

    private fun startRotation() {
        ValueAnimator.ofFloat(0f, 1080f).apply {
            duration = 3000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = 1
            addUpdateListener { animation ->
                binding.rotateView.rotation = animation.animatedValue as Float
            }
            start()
        }
    }

    // Larger text for everything except the last character
    private fun String.buildSpannable(): SpannableString {
        return SpannableString(this).apply {
            setSpan(
                AbsoluteSizeSpan(28, true),
                0,
                length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Stop animation when fragment is paused
        binding.rotateView.animate().cancel()
    }

}
