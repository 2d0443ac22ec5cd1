/*
 * Drives the banner slot of a RewardGridFragment from ad load events: a loaded ad makes the
 * fragment's ad container visible and is shown into it, and a show error or the ad's report hides
 * the container again.
 */
package app.banner.ui

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import app.error.AppError
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent

/**
 * An AdCallback implementation that handles loading and displaying ads.
 *
 * This class is responsible for managing the ad container visibility and updating the UI based on ad events.
 */
internal class BannerAdLoadHandler(private val fragment: RewardGridFragment) : AdCallback {
    override fun onAdLoaded(adInstance: AdInstance) {
        fragment.binding.adContainer.setVisibleIfPresent()

        // requireActivity throws if the fragment is detached, so this show call assumes the
        // fragment is still attached when the load callback arrives.
        adInstance.show2(fragment.requireActivity(), fragment.binding.adContainer, object : AdStatusListener {
            override fun onAdShown() {
            }

            override fun onAdClicked() {
            }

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
                requestId: String
            ) {
                ParamValidator.checkParams(
                    "", "", uuid, "", "",
                    adId, "", "", requestId
                )

                // Runs after the reported IDs are handed to checkParams, so the container stays
                // visible until that call returns.
                fragment.binding.adContainer.setGoneIfPresent()
            }
        })
    }

    override fun onAdFailed() {
    }
}
