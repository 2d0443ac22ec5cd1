/*
 * Collects balance values and shows them in the wallet screen's balance text, scaled by the local
 * manager's weight. The first value is written directly, and later values animate from the shown
 * number to the new one.
 */
package app.reward

import app.reward.task.TaskManagerImpl
import BelviTo.CountUpdateListener
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.util3.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

internal class BalanceCounterCollector(
    private val walletActivity: WalletActivity,
): FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        animateBalance(value.toInt())
    }

    private suspend fun animateBalance(value: Int) {
        // An empty text means nothing has been shown yet, so there is no start value to animate
        // from.
        if(walletActivity.binding.balanceText.text.isEmpty()) {
            val displayed = value / TaskManagerImpl.instance.localManager.weight
            walletActivity.binding.balanceText.text = displayed.toString()
        } else {
            val balanceText = walletActivity.binding.balanceText
            // The start value is parsed from the current text, so that text must hold a plain
            // number. For example, a shown 10 and a new value of 1500 with weight 100 animate from
            // 10 to 15 over 400 ms.
            ValueAnimator.ofFloat(
                balanceText.text.toString().toFloat(),
                (value / TaskManagerImpl.instance.localManager.weight).toFloat()
            ).setDuration(400)
                .apply {
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(
                        CountUpdateListener(
                            balanceText,
                            StringDecoder.decode("", "") + StringDecoder.decode("", "") + ""
                        )
                    )
                }
                .start()
        }
    }
}
