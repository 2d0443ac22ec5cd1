package app.ads3

import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import app.error.AppError
import app.util2.setGoneIfPresent

/** Listens to the ad shown in the reward dialog's ad container and hides the container once it is reported or fails. */
class ContainerAdStatusListener(private val fragment: RewardDialogFragment) : AdStatusListener {
    override fun onAdShown() {}

    override fun onAdClicked() {}

    override fun onAdError(adError: AppError) {
        fragment.binding.adContainer.setGoneIfPresent()
    }

    override fun onAdReported(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String,
    ) {
        ParamValidator.checkParams("", "", uuid, "", "", adId, "", "", requestId)
        fragment.binding.adContainer.setGoneIfPresent()
    }
}
