/*
 * Builds unstarted ObjectAnimators that shake a view, either by sliding it sideways or by scaling
 * and rotating it, and the caller must start them. createDefaultShakeAnimator only fixes
 * animatedZoom at 1f for createShakeAnimator, giving a 3 degree tilt.
 */
package app.animation

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import app.dialog.base.AppResources

object ShakeAnimations {

  fun createHorizontalShakeAnimator(view: View): ObjectAnimator {
    // The amplitude is a dimension resource in pixels. The keyframes flip its sign six times and
    // start and end at 0, so the view ends where it began.
    val amplitude = view.resources.getDimension(AppResources.DimenIds.shake_amplitude)
    val translationX = PropertyValuesHolder.ofKeyframe(
      View.TRANSLATION_X,
      Keyframe.ofFloat(0f, 0f),
      Keyframe.ofFloat(.1f, -amplitude),
      Keyframe.ofFloat(.26f, amplitude),
      Keyframe.ofFloat(.42f, -amplitude),
      Keyframe.ofFloat(.58f, amplitude),
      Keyframe.ofFloat(.74f, -amplitude),
      Keyframe.ofFloat(.9f, amplitude),
      Keyframe.ofFloat(1f, 0f)
    )
    // The 500 ms total means the keyframe at .1 lands 50 ms in.
    return ObjectAnimator.ofPropertyValuesHolder(view, translationX)
      .setDuration(500)
  }

  fun createDefaultShakeAnimator(view: View): ObjectAnimator? {
    val animator = createShakeAnimator(view, animatedZoom = 1f)
    return animator
  }

  fun createShakeAnimator(
    view: View,
    animatedZoom: Float
  ): ObjectAnimator {
    // animatedZoom changes only the tilt angle and not the scale keyframes, so 2f gives ±6
    // degrees.
    val rotation = 3 * animatedZoom
    // The view shrinks to 0.9 over the first fifth, then holds 1.1 from .3 to .9 and eases back to
    // 1. scaleY repeats this, so the scaling stays uniform.
    val scaleX = PropertyValuesHolder.ofKeyframe(
        View.SCALE_X,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(.1f, .9f),
        Keyframe.ofFloat(.2f, .9f),
        Keyframe.ofFloat(.3f, 1.1f),
        Keyframe.ofFloat(.4f, 1.1f),
        Keyframe.ofFloat(.5f, 1.1f),
        Keyframe.ofFloat(.6f, 1.1f),
        Keyframe.ofFloat(.7f, 1.1f),
        Keyframe.ofFloat(.8f, 1.1f),
        Keyframe.ofFloat(.9f, 1.1f),
        Keyframe.ofFloat(1f, 1f)
    )
    val scaleY = PropertyValuesHolder.ofKeyframe(
        View.SCALE_Y,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(.1f, .9f),
        Keyframe.ofFloat(.2f, .9f),
        Keyframe.ofFloat(.3f, 1.1f),
        Keyframe.ofFloat(.4f, 1.1f),
        Keyframe.ofFloat(.5f, 1.1f),
        Keyframe.ofFloat(.6f, 1.1f),
        Keyframe.ofFloat(.7f, 1.1f),
        Keyframe.ofFloat(.8f, 1.1f),
        Keyframe.ofFloat(.9f, 1.1f),
        Keyframe.ofFloat(1f, 1f)
    )
    // The tilt holds at -rotation through the shrink, alternates every tenth from .3 on, and
    // returns to 0.
    val rotationY = PropertyValuesHolder.ofKeyframe(
        View.ROTATION,
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(.1f, -rotation),
        Keyframe.ofFloat(.2f, -rotation),
        Keyframe.ofFloat(.3f, rotation),
        Keyframe.ofFloat(.4f, -rotation),
        Keyframe.ofFloat(.5f, rotation),
        Keyframe.ofFloat(.6f, -rotation),
        Keyframe.ofFloat(.7f, rotation),
        Keyframe.ofFloat(.8f, -rotation),
        Keyframe.ofFloat(.9f, rotation),
        Keyframe.ofFloat(1f, 0f)
    )
    return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotationY)
      .setDuration(1000)
  }
}
