package ads.view

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

// LottieAnimationView's calls under the names this package uses.

internal fun LottieAnimationView.loadAnimation(assetName: String) = setAnimation(assetName)

internal fun LottieAnimationView.addAnimationListener(listener: Animator.AnimatorListener) = addAnimatorListener(listener)

internal fun LottieAnimationView.start() = playAnimation()
