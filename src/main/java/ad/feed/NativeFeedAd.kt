/*
 * Wraps an already loaded TTFeedAd so it can be handed around as a FeedAd: the SDK object is
 * returned as the data and its own view as the view, with a fixed platform config.
 */
package ad.feed

import ads.feed.AdPlatformConfig
import ads.feed.FeedAd as ExpressFeedAd
import ads.platform.registry.AdPlatformRegistry
import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd

class NativeFeedAd(
    val ad: TTFeedAd
) : ExpressFeedAd {
    /**
     * Looked up once per instance; the `!!` makes construction throw if the registry has no entry
     * for this id, and only its platformId is kept in the config.
     */
    private val info = AdPlatformRegistry.getPlatform(1001)!!.let {
        AdPlatformConfig(0, "", "", it.platformId, "", 0)
    }

    override fun getPlatform(): AdPlatformConfig = info

    override fun getData(): Any = ad

    override fun getView(): View? = ad.adView
}
