/*
 * Restarts a ValueAnimator whenever an observed animation ends; start, cancel and repeat events
 * are ignored.
 */
package CalsaBex

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Starts [animator] each time the observed animation ends.
 */
internal class RestartingAnimatorListener(
    private val animator: ValueAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Android calls onAnimationEnd after onAnimationCancel too, so cancelling still restarts.
        animator.start()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
