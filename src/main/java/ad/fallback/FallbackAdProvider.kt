package ad.fallback

import ad.flyweight.AdInstance
import ad.flyweight.AdLoader
import ad.flyweight.AdRequest
import ad.flyweight.ErrorAdInstance
import android.content.Context
import app.error.ErrorCode7002

/**
 * The default platform (1001, GroMore): serves full-screen video (modelId 300) through the GroMore
 * SDK; formats it does not serve answer the no-ad instance, as an unknown model does.
 */
class FallbackAdProvider : AdLoader() {

    override fun getAdType(): Int = 1001

    /** The GroMore SDK needs no start-up call before its loads. */
    override fun performLoad(context: Context) {}

    override fun createInterstitialAd(adInfo: AdRequest): AdInstance = FallbackFullScreenAd(adInfo)

    override fun createAppOpenAd(adInfo: AdRequest): AdInstance = FallbackFullScreenAd(adInfo)

    override fun createSplashAd(adInfo: AdRequest): AdInstance = ErrorAdInstance(ErrorCode7002())

    override fun createRewardedAd(adInfo: AdRequest): AdInstance = ErrorAdInstance(ErrorCode7002())

    override fun createFeedAd(adInfo: AdRequest): AdInstance = ErrorAdInstance(ErrorCode7002())

    override fun createBannerAd(adInfo: AdRequest): AdInstance = ErrorAdInstance(ErrorCode7002())

    override fun createNativeAd(adInfo: AdRequest): AdInstance = ErrorAdInstance(ErrorCode7002())

    override fun createDrawAd(adInfo: AdRequest): AdInstance = ErrorAdInstance(ErrorCode7002())
}
