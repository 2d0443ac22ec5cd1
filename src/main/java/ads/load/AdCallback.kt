package ads.load

import ad.flyweight.AdInstance

/**
 * Receives a single ad load outcome: a loaded AdInstance or a failure.
 */
interface AdCallback {
    fun onAdLoaded(adFlyweight: AdInstance)
    fun onAdFailed()

}
