package app.animation

/**
 * AnimHelper as callers name it: a namespace over the animation helpers of this package.
 */
object AnimHelper {
    @JvmField
    val ShakeAnimations = app.animation.ShakeAnimations
}
