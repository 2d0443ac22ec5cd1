/*
 * Wraps an AnyThink SDK native ad as an ad source that reports its lifecycle through
 * AdSourceReporter. preload starts a request on the lazily built ATNative, and the SDK answers
 * through onNativeAdLoaded or onNativeAdLoadFail. On load, the ad is rendered into one shared
 * ATNativeAdView. showInternal later attaches that view to the caller's parent, while click,
 * impression and close events are forwarded as reports.
 */
package PriteRel

import ad.flyweight.AdRequest
import ad.flyweight.AdShowMarker
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import app.cluster.AppContextHolder
import app.util3.StringDecoder as Strings
import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.b.w.core.detail.GatherEntry

class TopOnNativeAd(adInfo: AdRequest) : AdSourceReporter(adInfo), AdShowMarker, ATNativeNetworkListener, ATNativeEventListener {
    /**
     * Built on first use by getEcpm or preload, with this object as the network listener; the
     * local extras carry the ad size.
     */
    private val atNative: ATNative by lazy {
        ATNative(AppContextHolder.appContext!!, adInfo.platformAdId, this).also { nat ->

            // Use the screen width when the request gives no width
            val adWidth = adInfo.adWidth
            val width = if (adWidth == 0) {
                AppContextHolder.getScreenWidth()
            } else {
                adWidth
            }
            val height = adInfo.adHeight
            val map = HashMap<String, Any>()
            map[Strings.decode("", "")] = width
            map[Strings.decode("", "")] = height
            // Only a zero requested height adds this third entry; the zero height itself is still
            // passed above.
            if (adInfo.adHeight == 0) {
                map[Strings.decode("", "")] = -2
            }
            nat.setLocalExtra(map)
        }
    }

    private var nativeAd: NativeAd? = null

    private val adView: ATNativeAdView by lazy {
        ATNativeAdView(AppContextHolder.appContext!!)
    }

    /**
     * Reads the eCPM of the top ad the SDK currently reports for this placement.
     */
    override fun getEcpm(): Int {
        val status = atNative.checkAdStatus()
        return ecpmOf(status?.atTopAdInfo)
    }

    override fun preload() {
        super.preload()
        // The listener is set before makeAdRequest so status events from this request are not
        // missed.
        atNative.setAdSourceStatusListener(statusListener)
        atNative.makeAdRequest()
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer(
            platformName = "", uniquePlacementId = "",
            activity = activity,
            platformAdId = "", adSource = "",
            parentView = parentView
        )
        // Binds the loaded ad to adView; skipped when no ad has loaded yet.
        nativeAd?.prepare(adView, null)
        // adView is reused across shows, so it is detached from any earlier parent before being
        // added.
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        parentView.addView(adView, ViewGroup.LayoutParams(-1, -2))
    }

    override fun destroy() {
        super.destroy()
        nativeAd?.destory()
    }

    override fun onAdClicked(p0: ATNativeAdView, p1: ATAdInfo) {
        reportBiddingResult(p1, GatherEntry.getRequestId(nativeAd))
    }

    override fun onAdImpressed(p0: ATNativeAdView, p1: ATAdInfo) {
        reportAttempt(p1, GatherEntry.getRequestId(nativeAd))
    }

    override fun onAdVideoStart(p0: ATNativeAdView?) {

    }

    override fun onAdVideoEnd(p0: ATNativeAdView?) {

    }

    override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {

    }

    override fun onNativeAdLoadFail(p0: AdError) {
        // A non-numeric error code is reported as 0.
        fillTimestamp(p0.code.toIntOrNull() ?: 0, p0.desc)
    }

    override fun onNativeAdLoaded() {
        // Keeps the loaded ad and registers this object for its click and impression events.
        nativeAd = atNative.nativeAd?.also {
            it.setNativeEventListener(this)
        }
        nativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
            override fun onAdCloseButtonClick(view: ATNativeAdView?, info: ATAdInfo?) {
                reportClose()
            }
        })
        // Rendering happens at load time, so showInternal only prepares and attaches the view.
        nativeAd?.renderAdContainer(adView, null)

        val atTopAdInfo = atNative.checkAdStatus()?.atTopAdInfo
        val gatherEntry = GatherEntry.gather(nativeAd)
        reportLoaded(atTopAdInfo, gatherEntry, GatherEntry.getRequestId(nativeAd))
    }

}
