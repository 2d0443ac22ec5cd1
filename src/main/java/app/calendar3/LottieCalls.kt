package app.calendar3

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

// The Lottie view's calls in the form AutoDismissDialog makes them (a shrunk build's member
// names): animation file, image folder, end listener, play, cancel.
internal fun LottieAnimationView.CC8217rrrrr(assetName: String) = setAnimation(assetName)

internal fun LottieAnimationView.Bz850z9Bzzz(imageAssetsFolder: String) = setImageAssetsFolder(imageAssetsFolder)

internal fun LottieAnimationView.B4Bgggg697g(listener: Animator.AnimatorListener) = addAnimatorListener(listener)

internal fun LottieAnimationView.BoBo440oo4o() = playAnimation()

internal fun LottieAnimationView.B8239ppppBp() = cancelAnimation()
