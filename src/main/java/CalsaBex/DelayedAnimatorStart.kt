/*
 * Suspends the caller for one second, then starts the given animator.
 */
package CalsaBex

import android.animation.ValueAnimator
import kotlinx.coroutines.delay

internal suspend fun startAnimatorAfterDelay(
    animator: ValueAnimator
) {
    delay(1_000L)
    animator.start()
}
