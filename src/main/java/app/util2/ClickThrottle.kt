/*
 * Rejects taps that come within 500 ms of the last accepted one; both checks share one timestamp.
 */
package app.util2

import kotlin.math.abs

object ClickThrottle {
    @JvmField
    var lastClickTime = 0L
    const val DELAY_MS = 500L

    fun tryClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // abs lets a clock set back by more than 500 ms still pass.
        return if (abs(currentTime - lastClickTime) > DELAY_MS) {
            lastClickTime = currentTime
            true
        } else {
            false
        }
    }

    fun tryClickStrict(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Unlike tryClick, a gap of exactly 500 ms passes here: with last 1000 and now 1500,
        // tryClick returns false and this returns true.
        return if (abs(currentTime - lastClickTime) < DELAY_MS) {
            false
        } else {
            lastClickTime = currentTime
            true
        }
    }
}
