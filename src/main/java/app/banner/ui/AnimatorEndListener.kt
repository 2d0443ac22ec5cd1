package app.banner.ui

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Restarts the animator after a pause once it ends, as long as the fragment is still animating.
 */
internal class AnimatorEndListener(private val fragment: RewardGridFragment, private val animator: ValueAnimator) :
    Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.lifecycleScope.launch {
            delay(2600L)
            if (fragment.isAnimating) {
                animator.start()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
