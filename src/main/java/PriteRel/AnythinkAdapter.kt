/*
 * Connects the ATSDK to the AdLoader framework. performLoad sets debug and privacy options,
 * initializes the SDK with cacheKey and the device appId, then calls release() to push
 * identifiers. Each create* factory returns a wrapper class for its format, and several formats
 * share one: BaseBindingDialog serves interstitial, app-open and banner requests, and
 * TopOnNativeAd serves rewarded and feed.
 */
package PriteRel

import ad.flyweight.AdInstance
import ad.flyweight.AdLoader
import ad.flyweight.AdRequest
import android.content.Context
import app.cluster.AppContextHolder
import com.anythink.core.api.ATSDK
import app.util3.StringDecoder as XorString
import app.logging.LogManager as Logger

class AnythinkAdapter : AdLoader() {
    // Hands the app and device identifiers to the SDK as its custom map.
    override fun release() {
        // The first value joins appVersion and the device appKey with an underscore, so version 5
        // with key k gives 5_k.
        val deviceMap = hashMapOf(
            XorString.decode("", "") to "${AppContextHolder.getOrDefault().appVersion}_${AppContextHolder.getOrDefault().device.appKey}",
            XorString.decode("", "") to AppContextHolder.getOrDefault().device.uid,
            XorString.decode("", "") to AppContextHolder.getOrDefault().device.deviceId,
            XorString.decode("", "") to AppContextHolder.getOrDefault().device.appKey
        )

        Logger.Logger.tag(XorString.decode("", ""))
            .log(XorString.decode("", "") + AppContextHolder.getOrDefault().device.deviceId)
        // performLoad calls release() right after ATSDK.init, so this map is set on an initialized
        // SDK.
        ATSDK.initCustomMap(deviceMap)
    }

    override fun createDrawAd(adInfo: AdRequest): AdInstance = BannerAdapter(adInfo)
    override fun createRewardedAd(adInfo: AdRequest): AdInstance = TopOnNativeAd(adInfo)
    override fun createFeedAd(adInfo: AdRequest): AdInstance = TopOnNativeAd(adInfo)
    override fun createInterstitialAd(adInfo: AdRequest): AdInstance = BaseBindingDialog(adInfo)
    override fun createAppOpenAd(adInfo: AdRequest): AdInstance = BaseBindingDialog(adInfo)
    override fun createBannerAd(adInfo: AdRequest): AdInstance = BaseBindingDialog(adInfo)

    override fun createNativeAd(adInfo: AdRequest): AdInstance = NativeAdAdapter(adInfo)
    override fun createSplashAd(adInfo: AdRequest): AdInstance = TopOnSplashAd(adInfo)
    override fun getAdType(): Int = 1002

    override fun performLoad(context: Context) {
        // With a null or empty cacheKey nothing runs: no SDK init and no custom map.
        if (cacheKey.isNullOrEmpty()) return
        ATSDK.setNetworkLogDebug(AppContextHolder.getOrDefault().debug)
        // When the context's debug flag is set, the SDK also checks the integration and sends
        // test-mode device info to logDebug.
        if (AppContextHolder.getOrDefault().debug) {
            ATSDK.integrationChecking(context)
            ATSDK.testModeDeviceInfo(context) {
                logDebug(it)
            }
        }
        // Set before init, so the SDK reads IMEI and OAID from PrivacyConfigImpl.
        ATSDK.setATPrivacyConfig(PrivacyConfigImpl())
        ATSDK.init(context,cacheKey, AppContextHolder.getOrDefault().device.appId)
        release()
    }

    companion object {
        @JvmStatic
        fun logDebug(msg: String) {
            Logger.Logger.log(XorString.decode("", "") + msg)
        }
    }
}
