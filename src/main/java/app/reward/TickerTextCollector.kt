/*
 * Turns each emitted list of texts into formatted lines and shows them in the wallet screen's
 * flipping ticker view.
 */
package app.reward

import app.dialog.base.AppResources
import flipper.TextFlipperAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class TickerTextCollector(
    private val walletActivity: WalletActivity,
): FlowCollector<List<String?>> {
    override suspend fun emit(value: List<String?>) {
        collectTickerTexts(value)
    }

    private suspend fun collectTickerTexts(texts: List<String?>) {
        // A new adapter is built on each emission and replaces the old one.
        val adp = TextFlipperAdapter(walletActivity)
        // Each text is formatted with its own random number from 10 to 30 inclusive.
        val formattedTexts = texts.map { text ->
            walletActivity.getString(
                AppResources.ticker.tickerFormat,
                (10..30).random(),
                text
            )
        }
        adp.setTexts(formattedTexts)
        walletActivity.binding.tickerView.setAdapter(adp)
        walletActivity.binding.tickerView.startFlipping()
    }
}
