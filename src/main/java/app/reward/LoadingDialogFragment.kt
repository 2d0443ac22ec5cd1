/*
 * Shows a full-screen loading dialog that the user cannot cancel. It plays a short pop-in scale,
 * then an endless spin and a pulsing fade, while a progress bar fills and the dialog closes itself
 * when the countdown ends. initViews builds all three animators and chains them through
 * AnimatorChainListener, then starts a 30 ms tick flow that drives the bar. The animators list is
 * shared with onDestroyView, which cancels them.
 */
package app.reward

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import app.databinding.LoadingBinding
import app.dialog.base.BaseBindingDialogFragment
import app.helper.keepScreenOn
import app.util2.CountdownTimer
import app.util3.StringDecoder
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class LoadingDialogFragment : BaseBindingDialogFragment<LoadingBinding>() {

  override fun getScreenName(): String =
     StringDecoder.decode("", "")

  override fun getHeight(): Int =
    ViewGroup.LayoutParams.MATCH_PARENT

  override fun getWidth(): Int =
    ViewGroup.LayoutParams.MATCH_PARENT

  override fun inflateBinding(
    layoutInflater: LayoutInflater,
    viewGroup: ViewGroup?
  ): LoadingBinding = LoadingBinding.inflate(layoutInflater, viewGroup, false)


  override fun onResume() {
    super.onResume()
    requireActivity().keepScreenOn(true)
  }

  /**
   * Empty until initViews runs, so cancelling in onDestroyView before then does nothing.
   */
  private var animators: List<Animator> = emptyList()

  override fun onDestroyView() {
    super.onDestroyView()
    animators.forEach { it.cancel() }
  }

  override fun initViews() {
    // With back and outside touches disabled, only the countdown's completion dismisses the
    // dialog.
    isOutsideTouchCancelable = false
    isCancelable = false

    // A single value is taken as the end value. With 3000 ms, linear timing and RESTART, the
    // spinner makes one turn every three seconds.
    val rotateAnimator = ValueAnimator.ofFloat(360F)
    rotateAnimator.addUpdateListener { valueAnimator: ValueAnimator -> updateRotation(valueAnimator) }
    rotateAnimator.interpolator = LinearInterpolator()
    rotateAnimator.duration = 3000
    rotateAnimator.repeatMode = ValueAnimator.RESTART
    rotateAnimator.repeatCount = ValueAnimator.INFINITE

    val fadeAnimator = ValueAnimator.ofFloat(0.2F, 1F)
    fadeAnimator.addUpdateListener { valueAnimator ->
      updateFade(valueAnimator)
    }
    fadeAnimator.duration = 800
    // REVERSE runs 0.2 to 1 in 800 ms and then back, so one full pulse takes 1.6 s.
    fadeAnimator.repeatMode = ValueAnimator.REVERSE
    fadeAnimator.repeatCount = ValueAnimator.INFINITE

    val scaleAnimator = ValueAnimator.ofFloat(0.3F, 1F)
    scaleAnimator.addUpdateListener { valueAnimator: ValueAnimator -> updateScale(valueAnimator) }
    // OvershootInterpolator briefly pushes the value past 1 before it settles, which gives the
    // pop.
    scaleAnimator.interpolator = OvershootInterpolator()
    scaleAnimator.duration = 300
    scaleAnimator.addListener(AnimatorChainListener(rotateAnimator, fadeAnimator))
    scaleAnimator.start()
    // Order matters here. Cancelling scaleAnimator first fires its end callback, which starts
    // rotate and fade, and those are then cancelled next in the list.
    animators = listOf(scaleAnimator, rotateAnimator, fadeAnimator)


    var countdown = 100

    lifecycleScope.launch(Dispatchers.IO) {
      CountdownTimer.ticksEvery(
        delayBetweenTicks = 30.toDuration(DurationUnit.MILLISECONDS),
        repeat = countdown
      )
      .onEach {
        // The progress is read before the decrement. The first tick shows 0 and the tenth shows 9.
        binding.progressBar.progress = 100 - countdown
        countdown -= 1
      }
      .onCompletion {
        // The AllowingStateLoss variant lets the dismiss go through even if the host state has
        // already been saved.
        dismissAllowingStateLoss()
      }
      .launchIn(lifecycleScope)
    }


  }

  private fun updateScale(animator: ValueAnimator) {
    val value = animator.animatedValue as Float
    binding.pulse.scaleX = value
    binding.pulse.scaleY = value
    binding.pulse.alpha = value
  }

  private fun updateFade(animator: ValueAnimator) {
    val value = animator.animatedValue as Float
    binding.fadeA.alpha = value
    binding.fadeB.alpha = value
    binding.fadeC.alpha = value
  }

  private fun updateRotation(animator: ValueAnimator) {
    val value = animator.animatedValue as Float
    binding.spinner.rotation = value
  }

  /**
   * Zero leaves the screen behind the dialog undimmed.
   */
  override fun getDimAmount(): Float =
    0F

  private class AnimatorChainListener(
    private val rotateAnimator: ValueAnimator,
    private val fadeAnimator: ValueAnimator
  ) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * This runs when the scale pop ends, and also when it is cancelled.
     */
    override fun onAnimationEnd(animation: Animator) {
      rotateAnimator.start()
      fadeAnimator.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
  }

  companion object Factory {
    fun create(): LoadingDialogFragment {
      return LoadingDialogFragment()
    }
  }
}
