/*
 * Reads the showing ad's eCPM details from the mediationManager of a supported ad SDK object and
 * copies them into a new map for callers. The five key constants are exposed to Java as static
 * fields through @JvmField. buildEcpmMap returns an empty map when the object is not one of the
 * handled types or has no show eCPM, and null when reading throws.
 */
package ad.splash.config

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import app.util3.StringDecoder
import java.util.HashMap

object EcpmInfoReader {
    @JvmField
    val SDK_NAME_KEY = StringDecoder.decode("", "")
    @JvmField
    val SLOT_ID_KEY = StringDecoder.decode("", "")
    @JvmField
    val ECPM_KEY = StringDecoder.decode("", "")
    @JvmField
    val REQUEST_ID_KEY = StringDecoder.decode("", "")
    @JvmField
    val BIDDING_TYPE_KEY = StringDecoder.decode("", "")

    /**
     * 获取 ECPM 信息
     */
    fun buildEcpmMap(adObject: Any?): Map<String, Any?>? {
        try {
            // Each supported ad type is checked in turn; the first match supplies the
            // MediationAdEcpmInfo, and any other object leaves it null.
            var showEcpm: MediationAdEcpmInfo? = null
            if (adObject is CSJSplashAd) {
                showEcpm = adObject.mediationManager.showEcpm
            } else if (adObject is TTFullScreenVideoAd) {
                showEcpm = adObject.mediationManager.showEcpm
            } else if (adObject is TTRewardVideoAd) {
                showEcpm = adObject.mediationManager.showEcpm
            } else if (adObject is TTNativeExpressAd) {
                showEcpm = adObject.mediationManager.showEcpm
            } else if (adObject is TTFeedAd) {
                showEcpm = adObject.mediationManager.showEcpm
            }

            // The map is filled with up to six entries: the five eCPM fields plus native media
            // extra info.
            val adInfoMap = HashMap<String, Any?>(8)
            if (showEcpm != null) {
                adInfoMap[StringDecoder.decode("", "")] = showEcpm.sdkName
                adInfoMap[StringDecoder.decode("", "")] = showEcpm.slotId
                adInfoMap[StringDecoder.decode("", "")] = showEcpm.ecpm
                adInfoMap[StringDecoder.decode("", "")] = showEcpm.requestId
                adInfoMap[StringDecoder.decode("", "")] = showEcpm.reqBiddingType
                // Media extra info is added only for native ads, and only when eCPM info was
                // found.
                if (adObject is TTNativeAd) {
                    adInfoMap[StringDecoder.decode("", "")] = adObject.mediaExtraInfo
                }
            }
            // An empty map here means no eCPM info was found, while null below means an exception
            // was caught.
            return adInfoMap
        } catch (ignore: Throwable) {

        }
        return null
    }
}
