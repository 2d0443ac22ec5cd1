/*
 * Callback contract for receiving the outcome of an ad configuration load.
 */
package app.ads2

import ad.response.AdConfig2

interface AdLoadListener {
    fun onAdLoaded(adReq: AdConfig2?)
}
