/*
 * Adapts the Baidu SDK's full-screen video ad to the shared ad framework. The SDK ad is built
 * lazily with this object as its listener, loaded by preload and shown by showInternal, and its
 * callbacks are forwarded to the base class's report and fill methods.
 */
package ads.baidu

import ad.flyweight.AdClickMarker
import ad.flyweight.AdRequest as AdInfo2
import ad.flyweight.AdStatusListener
import app.cluster.AppContextHolder as Prefs
import app.util3.StringDecoder as Strings
import android.app.Activity
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.FullScreenVideoAd

/**百度全屏视频广告*/
class FullScreenVideoAdapter(adInfo: AdInfo2) : AdWrapperBase(adInfo), AdClickMarker, FullScreenVideoAd.FullScreenVideoAdListener {

    /**
     * Passing this at construction is what wires up the SDK callbacks, and creation waits until
     * fullScreenVideoAd is first used, so Prefs.appContext must be set by then.
     */
    private val adLazy = lazy { FullScreenVideoAd(Prefs.appContext!!, adInfo.platformAdId, this) }

    override fun preload() {
        super.preload()
        fullScreenVideoAd.load()
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        fullScreenVideoAd.show()
    }

    private val fullScreenVideoAd by adLazy

    override fun onAdClick() {
        reportClick(remark = if (fullScreenVideoAd.ecpmLevel.isNullOrEmpty()) Strings.decrypt("", "") else ((fullScreenVideoAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString())
    }

    override fun onAdClose(progress: Float) {
        reportClose()
    }

    override fun onAdFailed(message: String?) {
        // The SDK reports this failure with a message only, so -1 fills the code slot.
        fillTimestamp(-1, message)
    }

    override fun onAdLoaded() {
        reportLoaded(remark = ((fullScreenVideoAd.ecpmLevel?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f) * 100).toString())
    }

    override fun onAdShow() {
        reportShow(remark = if (fullScreenVideoAd.ecpmLevel == null || fullScreenVideoAd.ecpmLevel.isEmpty()) Strings.decrypt("", "") else ((fullScreenVideoAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString())
    }

    override fun onAdSkip(p0: Float) {}

    override fun onVideoDownloadFailed() {}

    override fun onVideoDownloadSuccess() {}

    override fun playCompletion() {}
}
