/*
 * Collects emitted task lists and updates the coin dialog's count, message and progress bar. It
 * uses the first item whose isDone is true and the pending wallet value, both divided by the local
 * task manager's weight.
 */
package app.ads3

import app.reward.isDone
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import app.reward.ItemEntity
import app.reward.WalletManager
import app.reward.task.TaskManagerImpl
import app.util3.StringDecoder as Strings
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 更新当前进度
 */
class CoinProgressFlowCollector(private val dialog: CoinRewardDialog2) : FlowCollector<List<ItemEntity>> {

    override suspend fun emit(value: List<ItemEntity>) {

        updateProgress(value)
    }

    private fun updateProgress(task: List<ItemEntity>) {
        // Only the first matching item drives the display. An empty list, or a list with no match,
        // returns before any view is touched.
        val activeTask = task.find { taskItem -> taskItem.isDone } ?: return
        // This is integer division, so amount 500 with weight 100 gives max 5. Progress keeps its
        // fraction, so a pending value of 250 gives 2.5.
        val max = activeTask.amount / TaskManagerImpl.getLocalManager().weight.toInt()
        val progress = WalletManager.pendingFlow.value.toFloat() / TaskManagerImpl.getLocalManager().weight
        dialog.binding.coinCount.text = max.toString()
        if (progress >= max) {
            dialog.binding.message.text = Strings.StringDecoder.decode("", "")
        } else {
            // The remaining amount is rounded to two decimals with HALF_UP, so max 5 and progress
            // 2.5 show as 2.50.
            val msg = StringBuilder().append(Strings.StringDecoder.decode("", "")).append(
                BigDecimal.valueOf(max.toDouble() - progress).setScale(
                    2, RoundingMode.HALF_UP
                )
            ).append(Strings.StringDecoder.decode("", "")).append(max).append("")

            dialog.binding.message.text = SpannableString(msg).apply {
                // The color span starts at character 2 and ends where the decoded marker text
                // first occurs in the message.
                setSpan(
                    TextColorClickSpan(Color.parseColor(Strings.StringDecoder.decode("", ""))),
                    2,
                    msg.indexOf(Strings.StringDecoder.decode("", "")),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The bar uses max as its range and the truncated progress, so 2.5 shows as 2.
        dialog.binding.progress.max = max
        dialog.binding.progress.progress = progress.toInt()
    }

}
