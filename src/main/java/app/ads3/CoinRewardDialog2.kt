/*
 * Runs a chained entrance animation for a dialog: a scale animator on the layer, whose end
 * callback starts a fade on the content views, whose end callback waits briefly and then shows the
 * icon group and starts the pulse and the countdown. Each stage is started only from the previous
 * stage's onAnimationEnd, so the order layer, content, icon is fixed.
 */
package app.ads3

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.util2.setVisibleIfPresent as visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoinRewardDialog2 {

    // Scales the layer in, fades the content views in, then shows the icon and starts the pulse and countdown.
    private fun ScaleAnimationCoroutine() {
        lifecycleScope.launch {
            binding.layer.visible()
            // With three keyframes and linear timing, the scale goes from 0.75 to 1.1 over the
            // first 300 ms and back to 1.0 over the last 300 ms, giving a small bounce that
            // settles at natural size.
            ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).apply {
                duration = 600L
                interpolator = LinearInterpolator()

                addUpdateListener { anim ->
                    binding.layer.scaleX = anim.animatedValue as Float
                    binding.layer.scaleY = anim.animatedValue as Float
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // The content view is made visible only after the scale finishes, so it
                        // does not appear during the bounce.
                        binding.contentView.visible()

                        // The fade starts at 0.3 rather than 0, so the seven views are already
                        // partly visible when the content appears and reach full opacity after 150
                        // ms.
                        ValueAnimator.ofFloat(0.3f, 1f).apply {
                            duration = 150L

                            addUpdateListener { anim ->
                                binding.fadeView1.alpha = anim.animatedValue as Float
                                binding.fadeView2.alpha = anim.animatedValue as Float
                                binding.fadeView3.alpha = anim.animatedValue as Float
                                binding.fadeView4.alpha = anim.animatedValue as Float
                                binding.fadeView5.alpha = anim.animatedValue as Float
                                binding.fadeView6.alpha = anim.animatedValue as Float
                                binding.fadeView7.alpha = anim.animatedValue as Float
                            }

                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationEnd(animation: Animator) {
                                    lifecycleScope.launch {
                                        // This pauses 150 ms after the fade before the icon group
                                        // appears; because it runs in lifecycleScope, it is
                                        // cancelled when the lifecycle is destroyed.
                                        delay(150)
                                        binding.iconGroup.visible()
                                        // The pulse and the countdown start together, right after
                                        // the icon group is shown.
                                        createPulseAnimator(binding.iconImage).start()
                                        countdownInterval.start()
                                    }
                                }
                            })
                            start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                })
                start()
            }
        }
    }
}
