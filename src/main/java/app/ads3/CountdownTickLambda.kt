/*
 * On each tick, writes the remaining count (interval.end minus interval.count) into the dialog's
 * countdown text; the duration argument is unused.
 */
package app.ads3

import androidx.core.timer.Interval
import app.dialog.base.AppResources

/**
 * 倒计时：更新剩余计数文字
 */
class CountdownTickLambda(private val dialog: CoinRewardDialog2) : (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, duration: Long) {
        dialog.binding.countdown.text = dialog.getString(AppResources.Text.countdownFormat, (interval.end - interval.count).toString())
    }
}
