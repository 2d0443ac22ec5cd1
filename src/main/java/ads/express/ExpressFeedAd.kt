/*
 * Wraps a loaded native ad and its view as a FeedAd and holds the tracking config that
 * ExpressAdLoader replaces on impression and click.
 */
package ads.express

import ads.feed.AdPlatformConfig
import ads.feed.FeedAd
import ads.platform.registry.AdPlatformRegistry
import android.view.View
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd

class ExpressFeedAd(val nativeAd: NativeAd?, val adView: ATNativeAdView?) : FeedAd {

    override fun getData(): Any? {
        return nativeAd
    }

    override fun getView(): View? {
        return adView
    }

    /**
     * Default used until setTrackInfo is called; it is built at construction, so platform 1002
     * must be registered or the !! throws.
     */
    private var trackInfo = AdPlatformConfig(0, "", "", AdPlatformRegistry.getPlatform(1002)?.platformId!!, "", 0)

    override fun getPlatform(): AdPlatformConfig {
        return trackInfo
    }

    fun setTrackInfo(trackInfo: AdPlatformConfig) {
        this.trackInfo = trackInfo
    }
}
