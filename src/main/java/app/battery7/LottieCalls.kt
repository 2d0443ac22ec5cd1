package app.battery7

import com.airbnb.lottie.LottieAnimationView

// LottieAnimationView calls under the names the charge-animation page uses.

internal fun LottieAnimationView.setAnimationAsset(assetName: String) = setAnimation(assetName)

internal fun LottieAnimationView.setImageFolder(imageAssetsFolder: String) = setImageAssetsFolder(imageAssetsFolder)

internal fun LottieAnimationView.stopAnimation() = cancelAnimation()
