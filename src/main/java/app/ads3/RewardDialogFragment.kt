package app.ads3

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.reward.task.TaskManagerImpl
import app.util2.setVisibleIfPresent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import task.reward.TaskPositionReward

class RewardDialogFragment : BaseRewardFragment() {
    private suspend fun RewardDialogFragment.delayedTextUpdate(taskCompletedMessage: TaskPositionReward) {
        delay(250)
        applyReward(taskCompletedMessage.taskReward)
        binding.coinText.text =
            (coinNum / TaskManagerImpl.instance.localManager.weight).toString()
    }

    class ViewAlphaListener(val fragment:RewardDialogFragment, val animator:ValueAnimator):AnimatorUpdateListener{
        override fun onAnimationUpdate(animation: ValueAnimator) {
            fragment.binding.coinLeft.alpha = animator.animatedValue as Float
            fragment.binding.coinCenter.alpha = animator.animatedValue as Float
            fragment.binding.coinRight.alpha = animator.animatedValue as Float
            fragment.binding.coinInner.alpha = animator.animatedValue as Float
            fragment.binding.coinOuter.alpha = animator.animatedValue as Float
            fragment.binding.coinBottom.alpha = animator.animatedValue as Float
        }
    }


    class LayerScaleListener(val fragment:RewardDialogFragment, val animator:ValueAnimator):AnimatorUpdateListener{
        override fun onAnimationUpdate(animation: ValueAnimator) {
            fragment.binding.layer.scaleX = animator.animatedValue as Float
            fragment.binding.layer.scaleY = animator.animatedValue as Float
        }
    }

    // Once the previous animation ends, refreshes the coin text and starts the layer pulse.
    class PulseLaunchListener(val fragment: RewardDialogFragment):AnimatorListener{
        override fun onAnimationStart(animation: Animator) { }

        override fun onAnimationEnd(animation: Animator) {
            fragment.lifecycleScope.launch {
                with(fragment){
                 binding.coinText.text =
                    (coinNum / TaskManagerImpl.instance.localManager.weight).toString()
                binding.layer.setVisibleIfPresent()
                val pulseAnimator: ValueAnimator =
                    ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).apply {
                        duration = 600
                        interpolator = LinearInterpolator()
                        addUpdateListener(LayerScaleListener(fragment,this))
                        addListener(PulseChainListener(fragment))
                        start()
                    }
                }
            }
        }


        override fun onAnimationCancel(animation: Animator) { }

        override fun onAnimationRepeat(animation: Animator) { }
    }

    class PulseChainListener(val fragment:RewardDialogFragment):AnimatorListener{
        override fun onAnimationStart(animation: Animator) { }

        override fun onAnimationEnd(animation: Animator) {
            with(fragment){
                collectAdEvents()
                binding.coinIcon.setVisibleIfPresent()
                val alphaAnimator: ValueAnimator =
                    ValueAnimator.ofFloat(0.3f, 1.0f).apply {
                        duration = 150
                        addUpdateListener(ViewAlphaListener(fragment,this))
                        addListener(PulseEndListener(fragment))
                        start()
                    }
            }
        }

        override fun onAnimationCancel(animation: Animator) { }

        override fun onAnimationRepeat(animation: Animator) { }
    }

    class PulseEndListener(val fragment:RewardDialogFragment):AnimatorListener{
        override fun onAnimationStart(animation: Animator) { }

        override fun onAnimationEnd(animation: Animator) {
            with(fragment){
                collectRewardStates()
            }
        }

        override fun onAnimationCancel(animation: Animator) { }

        override fun onAnimationRepeat(animation: Animator) { }
    }
}
