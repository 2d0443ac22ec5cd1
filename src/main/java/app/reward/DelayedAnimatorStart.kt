/*
 * Starts the animator after a 500 ms coroutine delay; cancelling the coroutine during the wait
 * skips the start.
 */
package app.reward

import android.animation.ValueAnimator
import kotlinx.coroutines.delay

class DelayedAnimatorStart(private val animator: ValueAnimator) {
    suspend fun startAfterDelay() {
        delay(500)
        animator.start()
    }
}
