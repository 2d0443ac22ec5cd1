/*
 * Acts as the factory and SDK initializer for Baidu-backed ads. Each create method hands the
 * AdRequest to one of the Baidu wrapper classes in this package. performLoad sets up the Baidu SDK
 * using the inherited cacheKey as its app id. The constructor also copies that key into the shared
 * appId field.
 */
package ads.baidu

import ad.flyweight.AdInstance
import ad.flyweight.AdLoader
import ad.flyweight.AdRequest
import android.content.Context
import com.baidu.mobads.sdk.api.ActionBarColorTheme
import com.baidu.mobads.sdk.api.AppActivity
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.MobadsPermissionSettings

/**
 * 百度广告提供商
 */
class BaiduAdProvider : AdLoader() {

    /**
     * appId lives in the companion, so one value is shared by every provider instance, and the
     * most recently constructed provider overwrites it.
     */
    companion object {
        var appId: String? = null
    }

    init {
        appId = cacheKey
    }

    override fun createDrawAd(adInfo: AdRequest): AdInstance {
        return BaiduBannerAd(adInfo)
    }

    override fun createRewardedAd(adInfo: AdRequest): AdInstance {
        return BaiduNativeExpressAd(adInfo)
    }

    override fun createFeedAd(adInfo: AdRequest): AdInstance {
        return BaiduNativeExpressAd(adInfo)
    }

    override fun createInterstitialAd(adInfo: AdRequest): AdInstance {
        return FullScreenVideoAdapter(adInfo)
    }

    override fun createAppOpenAd(adInfo: AdRequest): AdInstance {
        return FullScreenVideoAdapter(adInfo)
    }

    override fun createBannerAd(adInfo: AdRequest): AdInstance {
        return ExpressInterstitialAdapter(adInfo)
    }

    override fun createNativeAd(adInfo: AdRequest): AdInstance {
        return RewardVideoAdapter(adInfo)
    }

    override fun createSplashAd(adInfo: AdRequest): AdInstance {
        return SplashAdWrapper(adInfo)
    }

    override fun getAdType(): Int {
        return 3
    }

    override fun performLoad(context: Context) {
        // A null or empty cacheKey skips all setup, so the SDK is neither initialized nor
        // configured.
        if (!cacheKey.isNullOrEmpty()) {
            BDAdConfig.Builder()
                .setAppsid(cacheKey)
                .build(context)
                .init()

            // These static SDK settings are applied only after init has run with a non-empty app
            // id. They set the white action bar theme for AppActivity, pass true to
            // canLpShowWhenLocked, and turn on the device id, app list, location and storage
            // permission flags.
            AppActivity.setActionBarColorTheme(ActionBarColorTheme.ACTION_BAR_WHITE_THEME)
            AppActivity.canLpShowWhenLocked(true)
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
            MobadsPermissionSettings.setPermissionLocation(true)
            MobadsPermissionSettings.setPermissionStorage(true)
        }
    }
}
