package ad.fallback

import ad.flyweight.AbstractAdSession
import ad.flyweight.AdClickMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ad.splash.config.EcpmInfoReader
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import app.cluster.AppContextHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/** GroMore full-screen video of the default platform. */
class FallbackFullScreenAd(
    adInfo: AdRequest
) : AbstractAdSession(adInfo), TTAdNative.FullScreenVideoAdListener,
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, AdClickMarker {
    private var fullScreenAd: TTFullScreenVideoAd? = null

    override fun preload() {
        super.preload()
        val slot = AdSlot.Builder().setCodeId(adInfo.platformAdId).build()
        TTAdSdk.getAdManager().createAdNative(AppContextHolder.appContext!!).loadFullScreenVideoAd(slot, this)
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        fullScreenAd?.let {
            it.setFullScreenVideoAdInteractionListener(this)
            it.showFullScreenVideoAd(activity)
        }
    }

    override fun destroy() {
        super.destroy()
        fullScreenAd?.mediationManager?.destroy()
        fullScreenAd = null
    }

    override fun onError(code: Int, message: String?) {
        fillTimestamp(code, message)
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        fullScreenAd = ad
    }

    override fun onFullScreenVideoCached() {}

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        fullScreenAd = ad ?: fullScreenAd
        if (fullScreenAd == null) {
            fillTimestamp(-1, null)
            return
        }
        sessionId("0", EcpmInfoReader.buildEcpmMap(fullScreenAd))
    }

    override fun onAdShow() {
        reportExposure()
    }

    override fun onAdVideoBarClick() {
        requestId()
    }

    override fun onAdClose() {
        reportClose()
    }

    override fun onVideoComplete() {}

    override fun onSkippedVideo() {}
}
