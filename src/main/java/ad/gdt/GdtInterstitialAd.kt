/*
 * Full-screen GDT interstitial ad session. The SDK ad object is built in init, preload sets video
 * options and starts loading, and showInternal displays it in the given activity. SDK callbacks
 * are turned into session reports: a no-fill or render failure becomes a failure report, render
 * success hands gathered data on, and exposure, click and close are reported.
 */
package ad.gdt

import ad.flyweight.AdClickMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import app.cluster.AppContextHolder
import app.error.ErrorCode7005
import app.util3.StringDecoder
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError

class GdtInterstitialAd(
    adInfo: AdRequest
) : BaseAd(adInfo), UnifiedInterstitialADListener, UnifiedInterstitialMediaListener ,AdClickMarker{
    /**
     * Set to null in destroy; the exposure and click callbacks check it so that late events after
     * destroy are not reported.
     */
    private var interstitialAd: UnifiedInterstitialAD? = null

    init {
        // The activity can be null when no provider is configured, and it is passed to the SDK as
        // is.
        val currentActivity = AppContextHolder.getConfigOrDefault().activityProvider?.getCurrentActivity()
        // This object is registered as both the ad listener and the media listener, so all SDK
        // events arrive here.
        interstitialAd = UnifiedInterstitialAD(currentActivity, adInfo.platformAdId, this).also {
            it.setMediaListener(this)
        }
    }

    override fun preload() {
        super.preload()
        // Video starts on its own with sound, both in the ad and on the detail page, before
        // loading begins.
        val option: VideoOption = VideoOption.Builder()
            .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
            .setAutoPlayMuted(false)
            .setDetailPageMuted(false)
            .build()
        interstitialAd?.setVideoOption(option)
        interstitialAd?.loadFullScreenAD()
    }


    override fun showInternal(activity: Activity, parentView: ViewGroup, adStatusListener: AdStatusListener?) {
        // The container is checked before the full-screen ad is shown in the activity.
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)

        interstitialAd?.showFullScreenAD(activity)
    }

    override fun destroy() {
        // The session is torn down before the SDK object is released, and the reference is then
        // cleared.
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    // UnifiedInterstitialADListener 实现
    override fun onADReceive() {
    }

    override fun onVideoCached() {
    }

    override fun onNoAD(adError: AdError?) {
        // When adError is null, both the code and the message are passed on as null.
        fillTimestamp(adError?.errorCode, adError?.errorMsg)
    }

    override fun onADOpened() {
    }

    override fun onADExposure() {
        if(interstitialAd!= null) {
            reportExposure()
        }
    }

    override fun onADClicked() {
        if(interstitialAd!= null) {
            requestId()
        }
    }

    override fun onADLeftApplication() {
    }

    override fun onADClosed() {
        // Unlike exposure and click, the close is reported even after destroy.
        reportClose()
    }

    override fun onRenderSuccess() {
        // Render success is the point where the loaded ad's gathered data is handed to the
        // session.
        sessionId(StringDecoder.decode("",""), GatherEntry.gather(interstitialAd))

    }

    override fun onRenderFail() {
        // A render failure is reported with a fixed error object rather than an SDK code.
        loadTimestamp(ErrorCode7005())
    }

    // UnifiedInterstitialMediaListener 实现
    override fun onVideoInit() {
    }

    override fun onVideoLoading() {
    }

    override fun onVideoReady(videoDuration: Long) {
    }

    override fun onVideoStart() {
    }

    override fun onVideoPause() {
    }

    override fun onVideoComplete() {
    }

    override fun onVideoError(error: AdError) {
    }

    override fun onVideoPageOpen() {
    }

    override fun onVideoPageClose() {
    }
}
