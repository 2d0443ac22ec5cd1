/*
 * Loads one Kuaishou full-screen video through the KS SDK and plays it in its own screen on show.
 * preload asks for a single ad by the numeric placement id. onError and an empty result go to
 * fillTimestamp. onFullScreenVideoAdLoad keeps the first ad and passes its ecpm, floored at 0, and
 * its gathered detail to sessionId. showInternal sets this object as the interaction listener just
 * before playing, so playback events reach onVideoPlayStart, onPageDismiss, onVideoPlayError and
 * onAdClicked. destroy detaches the listener and drops the ad, and after that a show does nothing.
 */
package ad.kuaishou

import ad.flyweight.AbstractAdSession
import ad.flyweight.AdClickMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import com.b.w.core.detail.GatherEntry
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig

/** Kuaishou full-screen video (modelId 300). */
class KsFullScreenAd(
    adInfo: AdRequest
) : AbstractAdSession(adInfo), KsLoadManager.FullScreenVideoAdListener,
    KsFullScreenVideoAd.FullScreenVideoAdInteractionListener, AdClickMarker {
    private var fullScreenAd: KsFullScreenVideoAd? = null

    override fun preload() {
        super.preload()
        val posId = adInfo.platformAdId?.toLongOrNull()
        // A null or non-numeric id ends the load with code -1 and the raw id text.
        if (posId == null) {
            fillTimestamp(-1, adInfo.platformAdId)
            return
        }
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(KsScene.Builder(posId).adNum(1).build(), this)
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        // The container is only checked here. The video opens its own screen and never uses it.
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        fullScreenAd?.let {
            it.setFullScreenVideoAdInteractionListener(this)
            it.showFullScreenVideoAd(activity, KsVideoPlayConfig.Builder().build())
        }
    }

    override fun destroy() {
        super.destroy()
        fullScreenAd?.setFullScreenVideoAdInteractionListener(null)
        fullScreenAd = null
    }

    override fun onError(code: Int, msg: String?) {
        fillTimestamp(code, msg)
    }

    /**
     * Left empty: the ad is kept only from onFullScreenVideoAdLoad.
     */
    override fun onFullScreenVideoResult(adList: MutableList<KsFullScreenVideoAd>?) {}

    override fun onFullScreenVideoAdLoad(adList: MutableList<KsFullScreenVideoAd>?) {
        val ad = adList?.firstOrNull()
        if (ad == null) {
            fillTimestamp(-1, null)
            return
        }
        fullScreenAd = ad
        sessionId(ad.ecpm.coerceAtLeast(0).toString(), GatherEntry.gather(ad))
    }

    override fun onAdClicked() {
        requestId()
    }

    override fun onPageDismiss() {
        reportClose()
    }

    override fun onVideoPlayError(code: Int, extra: Int) {
        // Only the error code is passed on, and extra is dropped.
        onRenderError(code, null)
    }

    override fun onVideoPlayEnd() {}

    override fun onVideoPlayStart() {
        reportExposure()
    }

    override fun onSkippedVideo() {}
}
