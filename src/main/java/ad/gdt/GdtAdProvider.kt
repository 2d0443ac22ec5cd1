/*
 * Ad loader for the GDT SDK. performLoad initialises the SDK with the loader's cacheKey as the app
 * id, and each create method maps a requested ad format to the GDT class that serves it. The
 * loader only builds ad objects; loading and showing are left to those objects.
 */
package ad.gdt

import ad.flyweight.AdInstance
import ad.flyweight.AdLoader
import ad.flyweight.AdRequest
import android.content.Context
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

class GdtAdProvider: AdLoader() {

    override fun getAdType(): Int = 2

    override fun performLoad(context: Context) {
        // With no key the SDK is never initialised and the personalization setting is not applied
        // either.
        if (cacheKey.isNullOrEmpty()) return
        GDTAdSdk.init(context, cacheKey);
        GlobalSetting.setPersonalizedState(1);
    }

    override fun createDrawAd(adInfo: AdRequest): AdInstance {
        return GdtDrawAd(adInfo)
    }

    override fun createRewardedAd(adInfo: AdRequest): AdInstance {
        return GdtRewardedAd(adInfo)
    }

    override fun createFeedAd(adInfo: AdRequest): AdInstance {
        return GdtFeedAd(adInfo)
    }

    override fun createInterstitialAd(adInfo: AdRequest): AdInstance {
        return GdtInterstitialAd(adInfo)
    }

    /**
     * App-open requests get the same interstitial class as interstitial requests.
     */
    override fun createAppOpenAd(adInfo: AdRequest): AdInstance {
        return GdtInterstitialAd(adInfo)
    }

    override fun createBannerAd(adInfo: AdRequest): AdInstance {
        return GdtBannerAd(adInfo)
    }

    override fun createNativeAd(adInfo: AdRequest): AdInstance {
        return GdtNativeAd(adInfo)
    }

    override fun createSplashAd(adInfo: AdRequest): AdInstance {
        return GdtSplashAd(adInfo)
    }

}
