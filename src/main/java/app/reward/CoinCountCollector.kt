/*
 * Each coin total the flow emits updates two labels: the raw count, and the count divided by 10000
 * and rounded to two places in the remaining-money text.
 */
package app.reward

import app.dialog.base.AppResources
import app.util2.roundFloat as formatFloat
import kotlinx.coroutines.flow.FlowCollector

class CoinCountCollector(
    private val activity: WithdrawActivity,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.coinText.text = value.toString()
        // The float divisor prevents integer division: 25000 coins gives 2.5f, not 2.
        val baseMoney = value / 10000.0f
        val formatCount = formatFloat(baseMoney, 2)
        val text = activity.getString(AppResources.StringIds.coinRemainFormat, formatCount.toString())
        activity.binding.remainText.text = text
    }
}
