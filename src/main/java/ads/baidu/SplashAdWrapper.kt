/*
 * Adapts a Baidu splash ad to the app's ad wrapper base. The SDK ad is created lazily on first
 * access from the request's size and its parsed extra config. preload starts its load,
 * showInternal renders it into the given container, and destroy releases it. The class also acts
 * as the SDK's splash listener, so SDK callbacks turn into base-class reports: a load passes an
 * eCPM-derived value to sessionId, presentation and clicks report a cost price, dismissal or
 * landing-page close reports close, and failure records -1.
 */
package ads.baidu

import ad.flyweight.AdRequest
import ad.flyweight.AdRewardMarker
import ad.flyweight.AdStatusListener
import android.app.Activity
import android.view.ViewGroup
import app.ads.PlatformAdInfo
import app.ads.parsePlatformAdInfo
import app.cluster.AppContextHolder
import app.util3.StringDecoder
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener

class SplashAdWrapper(adInfo: AdRequest) : AdWrapperBase(adInfo), AdRewardMarker,
    SplashInteractionListener {

    /**
     * The extra config is parsed only on first read, which normally happens while the splash ad is
     * being constructed.
     */
    val configLazy = lazy { parsePlatformAdInfo(adInfo.extra) }
    /**
     * Construction needs a non-null application context, or the !! throws; this wrapper is passed
     * as the SDK's interaction listener.
     */
    val splashAdLazy = lazy {
        // A width or height of 0 falls back to the screen size
        SplashAd(
            AppContextHolder.appContext!!, adInfo.platformAdId, RequestParameters.Builder()
                .setHeight(if (adInfo.adHeight == 0) AppContextHolder.getScreenHeight() else adInfo.adHeight)
                .setWidth(if (adInfo.adWidth == 0) AppContextHolder.getScreenWidth() else adInfo.adWidth)
                .addExtra(StringDecoder.decode("", ""), (config?.duration ?: StringDecoder.decode("", "")).toString())
                .addExtra(StringDecoder.decode("", ""), StringDecoder.decode("", "")).build(), this
        )
    }
    val splashAd by splashAdLazy
    val config: PlatformAdInfo? by configLazy

    override fun preload() {
        super.preload()
        // The first access here builds the SDK ad before loading it.
        splashAd.load()
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, callback: AdStatusListener?) {
        splashAd.show(parentView)
    }

    override fun destroy() {
        super.destroy()
        splashAd.destroy()
    }

    override fun onADLoaded() {
        // The eCPM is scaled by 100, so "2.5" becomes "250.0"; a null or empty value gives "0.0".
        sessionId(((splashAd.ecpmLevel?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0.0f) * 100).toString())
    }

    override fun onAdCacheFailed() {}
    override fun onAdCacheSuccess() {}

    override fun onAdClick() {
        // Unlike onADLoaded, a null or empty eCPM uses a decoded fallback string rather than
        // "0.0".
        val costPrice =
            if (splashAd.ecpmLevel.isNullOrEmpty()) StringDecoder.decode("", "") else ((splashAd.ecpmLevel?.toFloat()
                ?: 0.0f) * 100).toString()
        reportClick(costPrice)
    }

    override fun onAdDismissed() {
        reportClose()
    }

    override fun onAdFailed(reason: String?) {
        // -1 marks a failed fill and carries the SDK's reason.
        fillTimestamp(-1, reason)
    }

    override fun onAdPresent() {
        val costPrice =
            if (splashAd.ecpmLevel.isNullOrEmpty()) StringDecoder.decode("", "") else ((splashAd.ecpmLevel?.toFloat()
                ?: 0.0f) * 100).toString()
        reportShown(costPrice)
    }

    override fun onLpClosed() {
        // Closing the landing page is reported the same way as dismissal.
        reportClose()
    }
}
