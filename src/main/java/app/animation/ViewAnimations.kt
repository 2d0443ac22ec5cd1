/*
 * Provides factories for pulse, dialog-entry, hand-wave and configurable shake animators, none of
 * them started here. The ValueAnimator-based ones push each frame's Float into views through
 * update listeners that call the View extension helpers below. The shake factory uses
 * ObjectAnimator keyframes instead. ViewAnimations forwards three of the factories.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

/**
 * Every given view scales from 1 to 0.9 and back at 350 ms per leg. With INFINITE repeat it runs
 * until the caller cancels it.
 */
fun createPulseAnimator(vararg buttonViews: View): Animator =
  ValueAnimator.ofFloat(1f, .9f).apply {
    addUpdateListener {
      buttonViews.applyScaleToViews(it)
    }
    repeatMode = ValueAnimator.REVERSE
    repeatCount = ValueAnimator.INFINITE
    duration = 350
  }

fun Array<out View>.applyScaleToViews(animator: ValueAnimator) {
  // The cast assumes a Float animator and throws ClassCastException otherwise.
  val value = animator.animatedValue as Float
  this.forEach {
    it.scaleX = value
    it.scaleY = value
  }
}

/**
 * Scale and alpha rise together from .3 to 1. The overshoot interpolator briefly pushes the value
 * past 1 before it settles.
 */
fun createDialogEnterAnimator(dialogView: View): Animator =
    ValueAnimator.ofFloat(.3f, 1f).apply {
      addUpdateListener {
        dialogView.applyScaleAlpha(it)
      }
      interpolator = OvershootInterpolator()
      duration = 300
    }

fun View.applyScaleAlpha(animator: ValueAnimator) {
  scaleX = animator.animatedValue as Float
  // scaleY and alpha copy scaleX after it is set, so all three match.
  scaleY = scaleX
  alpha = scaleX
}

fun createHandWaveAnimator(
    handView: View,
    waveView: View
): AnimatorSet {
  // Despite its name, this scales the wave view from 1 to 0 and back rather than rotating it.
  val rotationAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
    addUpdateListener {
      waveView.applyScale(it)
    }
    repeatMode = ValueAnimator.REVERSE
    repeatCount = ValueAnimator.INFINITE
    duration = 350
  }
  // With a single value, 50 is the end point of the motion.
  val translationAnimator = ValueAnimator.ofFloat(50f).apply {
    addUpdateListener {
      handView.applyTranslation(it)
    }
    repeatMode = ValueAnimator.REVERSE
    repeatCount = ValueAnimator.INFINITE
    duration = 350
  }
  // Both children share a 350 ms duration and REVERSE mode, so they start and swing in step.
  return AnimatorSet().apply {
    play(translationAnimator)
        .with(rotationAnimator)
  }
}

fun View.applyScale(animator: ValueAnimator) {
  scaleX = animator.animatedValue as Float
  scaleY = scaleX
}

fun View.applyTranslation(animator: ValueAnimator) {
  translationX = animator.animatedValue as Float
  // Using the same value on both axes moves the view diagonally.
  translationY = translationX
}

/**
 * The view zooms to animatedZoom at a quarter, holds animatedUnzoom from half to three quarters,
 * and then returns to 1, while the angle flips every tenth. For example, 1.1, .9 and 5 give scale
 * 1→1.1→.9→.9→1 and ±5 degrees.
 */
fun animateShake(
    view: View,
    animatedZoom: Float,
    animatedUnzoom: Float,
    rotation: Float,
    duration: Long
): Animator {
  val scaleX = PropertyValuesHolder.ofKeyframe(
      View.SCALE_X,
      Keyframe.ofFloat(0f, 1f),
      Keyframe.ofFloat(.25f, animatedZoom),
      Keyframe.ofFloat(.5f, animatedUnzoom),
      Keyframe.ofFloat(.75f, animatedUnzoom),
      Keyframe.ofFloat(1f, 1f)
  )
  val scaleY = PropertyValuesHolder.ofKeyframe(
      View.SCALE_Y,
      Keyframe.ofFloat(0f, 1f),
      Keyframe.ofFloat(.25f, animatedZoom),
      Keyframe.ofFloat(.5f, animatedUnzoom),
      Keyframe.ofFloat(.75f, animatedUnzoom),
      Keyframe.ofFloat(1f, 1f)
  )
  val rotate = PropertyValuesHolder.ofKeyframe(
      View.ROTATION,
      Keyframe.ofFloat(0f, 0f),
      Keyframe.ofFloat(.1f, -rotation),
      Keyframe.ofFloat(.2f, rotation),
      Keyframe.ofFloat(.3f, -rotation),
      Keyframe.ofFloat(.4f, rotation),
      Keyframe.ofFloat(.5f, -rotation),
      Keyframe.ofFloat(.6f, rotation),
      Keyframe.ofFloat(.7f, -rotation),
      Keyframe.ofFloat(.8f, rotation),
      Keyframe.ofFloat(.9f, -rotation),
      Keyframe.ofFloat(1f, 0f)
  )
  // Writing this.duration is needed because the parameter shadows the property.
  return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate)
      .apply { this.duration = duration }
}

/** Callers reach these animators also as ViewAnimations.x and ViewAnimations.instance.x. */
object ViewAnimations {
  /**
   * Returns the object itself, so ViewAnimations.instance.x reaches the same forwarders.
   */
  val instance: ViewAnimations get() = this
  fun createPulseAnimator(vararg buttonViews: View): Animator = app.animation.createPulseAnimator(*buttonViews)
  fun createDialogEnterAnimator(dialogView: View): Animator = app.animation.createDialogEnterAnimator(dialogView)
  fun createHandWaveAnimator(handView: View, waveView: View): AnimatorSet =
      app.animation.createHandWaveAnimator(handView, waveView)
}
