/*
 * Ad loader for the Kuaishou SDK. performLoad initialises the SDK with cacheKey as the app id and
 * the app's debug flag, and the create methods map each requested format to one of four Ks ad
 * classes.
 */
package ad.kuaishou

import ad.flyweight.AdInstance
import ad.flyweight.AdLoader
import ad.flyweight.AdRequest
import android.content.Context
import app.cluster.AppContextHolder
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig

class KsAdProvider : AdLoader() {

    override fun getAdType(): Int = 5

    override fun performLoad(context: Context) {
        // Without a key, initialisation is skipped entirely.
        if (cacheKey.isNullOrEmpty()) return
        KsAdSDK.init(
            context,
            SdkConfig.Builder().appId(cacheKey)
                .debug(AppContextHolder.getConfigOrDefault().debug).build()
        )
    }

    //联盟的 格式转换
    override fun createFeedAd(adInfo: AdRequest): AdInstance {
        return KsFeedAd(adInfo)
    }

    /**
     * Draw requests reuse the feed class.
     */
    override fun createDrawAd(adInfo: AdRequest): AdInstance {
        return KsFeedAd(adInfo)
    }

    override fun createNativeAd(adInfo: AdRequest): AdInstance {
        return KsNativeAd(adInfo)
    }

    override fun createBannerAd(adInfo: AdRequest): AdInstance {
        return KsBannerAd(adInfo)
    }

    override fun createInterstitialAd(adInfo: AdRequest): AdInstance {
        return KsFullScreenAd(adInfo)
    }

    /**
     * Interstitial and app-open requests share the full-screen class.
     */
    override fun createAppOpenAd(adInfo: AdRequest): AdInstance {
        return KsFullScreenAd(adInfo)
    }

    override fun createSplashAd(adInfo: AdRequest): AdInstance {
        return KsSplashAd(adInfo)
    }

    /**
     * Rewarded requests are also served by the feed class.
     */
    override fun createRewardedAd(adInfo: AdRequest): AdInstance {
        return KsFeedAd(adInfo)
    }
}
