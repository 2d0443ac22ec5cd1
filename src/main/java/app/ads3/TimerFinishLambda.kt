/*
 * When the countdown ends, hides the countdown text and closes the dialog by clicking its close
 * button, but only if that button is clickable.
 */
package app.ads3

import androidx.core.timer.Interval
import app.util2.setInvisibleIfPresent

/**
 * 倒计时：隐藏倒计时并点击关闭按钮
 */
class TimerFinishLambda(private val dialog: CoinRewardDialog2) : (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, duration: Long) {
        dialog.binding.countdown.setInvisibleIfPresent()
        val closeButton = dialog.binding.closeButton
        if (closeButton.isClickable) {
            closeButton.performClick()
        }
    }
}
