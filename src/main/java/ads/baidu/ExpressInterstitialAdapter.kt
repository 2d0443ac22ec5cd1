/*
 * Wraps the Baidu SDK's express interstitial ad for the shared ad framework. preload builds the
 * SDK ad on first use, registers this object as its load listener and starts loading, and
 * showInternal later shows it in the given activity. The SDK then calls back into this object,
 * which turns load, exposure, click, close and failure events into the base class's report and
 * fill calls, tagging most reports with the SDK's ecpm level times 100.
 */
package ads.baidu

import ad.flyweight.AdCloseMarker
import ad.flyweight.AdRequest as AdInfo2
import ad.flyweight.AdStatusListener
import app.cluster.AppContextHolder as Prefs
import app.error.ErrorCode7005
import app.util3.StringDecoder as Strings
import android.app.Activity
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener

/**百度插屏广告*/
class ExpressInterstitialAdapter(adInfo: AdInfo2) : AdWrapperBase(adInfo), AdCloseMarker, ExpressInterstitialListener {

    /**
     * The SDK ad is built only on first access, so Prefs.appContext must be non-null by the time
     * preload or a callback first touches it, or the !! throws.
     */
    private val adLazy = lazy { ExpressInterstitialAd(Prefs.appContext!!, adInfo.platformAdId) }

    override fun preload() {
        super.preload()
        // The listener has to be set before load() so that the load callbacks reach this object.
        expressInterstitialAd.setLoadListener(this)
        expressInterstitialAd.load()
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        expressInterstitialAd.show(activity)
    }

    private val expressInterstitialAd by adLazy

    override fun onADExposed() {
        // A null or empty level makes the remark the decoded string instead of a number; a level
        // of "1.5" gives "150.0".
        reportShow(remark = if (expressInterstitialAd.ecpmLevel.isNullOrEmpty()) Strings.decrypt("", "") else ((expressInterstitialAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString())
    }

    override fun onADExposureFailed() {
        onRenderFailed(ErrorCode7005())
    }

    override fun onADLoaded() {
        // Unlike show and click, a missing or empty level reports "0.0" here.
        reportLoaded(remark = ((expressInterstitialAd.ecpmLevel?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f) * 100).toString())
    }

    override fun onAdCacheFailed() {}

    override fun onAdCacheSuccess() {}

    override fun onAdClick() {
        reportClick(remark = if (expressInterstitialAd.ecpmLevel.isNullOrEmpty()) Strings.decrypt("", "") else ((expressInterstitialAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString())
    }

    override fun onAdClose() {
        reportClose()
    }

    override fun onAdFailed(p0: Int, p1: String?) {
        fillTimestamp(p0, p1)
    }

    override fun onLpClosed() {}

    override fun onNoAd(p0: Int, p1: String?) {
        fillTimestamp(p0, p1)
    }

    override fun onVideoDownloadFailed() {}

    override fun onVideoDownloadSuccess() {}
}
