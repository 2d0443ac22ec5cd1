package app.animation

/**
 * AnimHelper as callers name it: a namespace over the animation helpers of this package.
 */
object AnimHelper {
    @JvmField
    val ShakeAnimations = app.animation.ShakeAnimations

    fun createPulseAnimator(vararg buttonViews: android.view.View) = ViewAnimations.createPulseAnimator(*buttonViews)
    fun createHandWaveAnimator(handView: android.view.View, waveView: android.view.View) =
        ViewAnimations.createHandWaveAnimator(handView, waveView)
    fun createDialogEnterAnimator(dialogView: android.view.View) = ViewAnimations.createDialogEnterAnimator(dialogView)
}
