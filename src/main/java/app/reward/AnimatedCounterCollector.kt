/*
 * Collects coin counts from a flow and shows them as a cash figure in the fragment's
 * noviceFlagLazy view, dividing by the reporter's weight. The first value is written straight in.
 * Later values animate from the shown figure to the new one over 400 ms on an accelerating curve,
 * with CountUpdateListener writing each frame.
 */
package app.reward

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import BelviTo.CountUpdateListener
import app.reward.task.TaskManagerImpl
import app.util3.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import task.reward.TaskRewardReporter

class AnimatedCounterCollector(private val fragment: RewardDialogFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        updateCount(value)
    }

    suspend fun updateCount(count: Int) {
        // Empty text means nothing has been shown yet, so there is no start value to animate from.
        if (RewardDialogFragment.bindingOf(fragment).noviceFlagLazy.text.isEmpty()) {
            RewardDialogFragment.bindingOf(fragment).noviceFlagLazy.text =
                (count / TaskManagerImpl.instance.localManager.exchangeRate()).toString()
        } else {
            val view = RewardDialogFragment.bindingOf(fragment).noviceFlagLazy
            // The shown text is parsed back into a float to serve as the animation's start. Text
            // that does not parse makes toFloat throw NumberFormatException.
            val currentValue = view.text.toString()
                .let { if (it.contains(StringDecoder.decode("", ""))) it.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")) else it }
                .toFloat()
            val targetValue = count / TaskManagerImpl.instance.localManager.exchangeRate()

            val animator =
                ValueAnimator.ofFloat(currentValue, targetValue.toFloat()).apply {
                    duration = 400
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(CountUpdateListener(view, StringDecoder.decode("", "") + StringDecoder.decode("", "") + ""))
                }
            // Each emission starts a new animator, and this method does not end any earlier ones.
            animator.start()
        }
    }
}

// the local task manager's exchange rate: the coins one cash is worth
private fun TaskRewardReporter.exchangeRate() = weight
