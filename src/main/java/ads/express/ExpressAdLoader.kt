/*
 * Requests a native ad through the AnyThink ATNative API and passes the result, wrapped in an
 * ExpressFeedAd, to the position callback. loadAd starts the request, and because this loader is
 * passed to ATNative as its network listener, the outcome comes back through onNativeAdLoaded or
 * onNativeAdLoadFail. On success the ad is rendered into one lazily created ATNativeAdView and
 * given an AdEventListener. That listener fills in the wrapper's tracking config on impression and
 * click, then forwards the wrapper to the feed listener. destroy releases the most recently loaded
 * ad.
 */
package ads.express

import ads.feed.AdLoader
import ads.feed.AdPlatformConfig
import ads.feed.ExpressFeedListener
import ads.feed.ExpressFeedPositionListener
import ads.platform.registry.AdPlatformRegistry
import PriteRel.getSlotId
import PriteRel.getSlotIndex
import app.cluster.AppContextHolder
import app.log.Logger
import app.util3.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd

class ExpressAdLoader(
    private val adPositionList: List<Int>,
    val renderCallback: ExpressFeedPositionListener,
    private val eventListener: ExpressFeedListener,
) : AdLoader, ATNativeNetworkListener {

    private val placementId = ""

    private var nativeAd: NativeAd? = null

    /**
     * Built on first access, so AppContextHolder.appContext must already be set or the !! throws.
     * The local extra map is set before any request and sizes the ad to the screen width minus 28
     * dp; for example, a 1080 screen width with getDp(28f) returning 84 gives 996.
     */
    val atNative: ATNative by lazy {
        val context = AppContextHolder.appContext!!
        ATNative(context, placementId, this@ExpressAdLoader).apply {
            val screenWidth = AppContextHolder.getScreenWidth()
            val adWidth = screenWidth - AppContextHolder.getDp(28f)
            val adHeight = 0
            val map = HashMap<String, Any>()
            map[StringDecoder.decode("", "")] = adWidth
            map[StringDecoder.decode("", "")] = adHeight
            map[StringDecoder.decode("", "")] = -2
            setLocalExtra(map)
        }
    }

    /**
     * One view is shared by every load of this loader, so each successful load renders into the
     * same instance.
     */
    val adView: ATNativeAdView by lazy { ATNativeAdView(AppContextHolder.appContext!!) }

    override fun destroy() {
        // Only the ad held in nativeAd is released; each load overwrites the previous reference.
        nativeAd?.destory()
    }

    override fun loadAd() {
        // The outcome is reported through onNativeAdLoaded or onNativeAdLoadFail below.
        atNative.makeAdRequest()
    }

    override fun onNativeAdLoadFail(adError: AdError) {
        // A failure is only logged; renderCallback is not called, so the position receives no ad.
        Logger.log(StringDecoder.decode("", "") + adError)
    }

    override fun onNativeAdLoaded() {
        nativeAd = atNative.nativeAd
        // The wrapper is created before the listeners are attached so that AdEventListener can
        // update its track info when events arrive.
        val expressFeedAd = ExpressFeedAd(nativeAd, adView)
        nativeAd?.setNativeEventListener(AdEventListener(expressFeedAd))
        nativeAd?.setDislikeCallbackListener(DislikeListener())
        nativeAd?.renderAdContainer(adView, null)
        nativeAd?.prepare(adView, null)
        // Only the first entry of adPositionList is used, so the list must not be empty or this
        // throws IndexOutOfBoundsException.
        renderCallback.onPositionClick(adPositionList[0], expressFeedAd)
    }

    class DislikeListener: ATNativeDislikeListener() {
        override fun onAdCloseButtonClick(atNativeAdView: ATNativeAdView?, atAdInfo: ATAdInfo?) {
        }
    }

    /**
     * Declared inner so its handlers can call the outer loader's resolveNetworkId.
     */
    inner class AdEventListener(val expressFeed: ExpressFeedAd) : ATNativeEventListener {

        override fun onAdImpressed(atNativeAdView: ATNativeAdView?, atAdInfo: ATAdInfo) {
            Logger.log(StringDecoder.decode("", ""))
            Logger.log(StringDecoder.decode("", "") + atAdInfo.ecpm)
            // For network firm 46 the network and slot are read from the ext info map
            val platformCode = if (atAdInfo.networkFirmId.toInt() == 46) resolveNetworkId(atAdInfo.extInfoMap[StringDecoder.decode("", "")].toString()) else atAdInfo.getSlotIndex()
            val adSlotId = if (atAdInfo.networkFirmId.toInt() == 46) atAdInfo.extInfoMap[StringDecoder.decode("", "")].toString() else atAdInfo.networkPlacementId
            // Replaces the wrapper's default config before onAdShow, so listeners read the
            // resolved platform code and slot; platform 1002 must be registered or the !! throws.
            expressFeed.setTrackInfo(
                AdPlatformConfig(
                    platformCode,
                    atAdInfo.getSlotId(),
                    adSlotId,
                    AdPlatformRegistry.getPlatform(1002)?.platformId!!,
                    "",
                    0
                )
            )
            eventListener.onAdShow(expressFeed)
        }

        override fun onAdClicked(atNativeAdView: ATNativeAdView?, atAdInfo: ATAdInfo) {
            Logger.log(StringDecoder.decode("", ""))
            // Recomputed from this event's ATAdInfo, so the click report carries the values
            // delivered with the click.
            val platformCode = if (atAdInfo.networkFirmId.toInt() == 46) resolveNetworkId(atAdInfo.extInfoMap[StringDecoder.decode("", "")].toString()) else atAdInfo.getSlotIndex()
            val adSlotId = if (atAdInfo.networkFirmId.toInt() == 46) atAdInfo.extInfoMap[StringDecoder.decode("", "")].toString() else atAdInfo.networkPlacementId
            expressFeed.setTrackInfo(
                AdPlatformConfig(
                    platformCode,
                    atAdInfo.getSlotId(),
                    adSlotId,
                    AdPlatformRegistry.getPlatform(1002)?.platformId!!,
                    "",
                    0
                )
            )
            eventListener.onAdClick(expressFeed)
        }

        override fun onAdVideoStart(p0: ATNativeAdView?) {
            Logger.log(StringDecoder.decode("", ""))
        }

        override fun onAdVideoEnd(p0: ATNativeAdView?) {
            Logger.log(StringDecoder.decode("", ""))
        }

        override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {
        }
    }

    // Maps a network name to its registered platform id, 0 when unknown
    fun resolveNetworkId(networkCode: String): Int {
        // Branches are compared in order and the first match wins; a matching network whose
        // registry lookup returns null still ends in 0 through the elvis below.
        val platform = when (networkCode) {
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(1)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(7)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(5)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(2)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(3)
            StringDecoder.decode("", "") -> AdPlatformRegistry.getPlatform(6)
            else -> null
        }
        return platform?.platformId ?: 0
    }

}
