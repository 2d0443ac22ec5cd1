/*
 * Loads one Kuaishou splash ad through the KS SDK and places its full-size view in the caller's
 * container on show. preload requests a single ad by the numeric placement id.
 * onSplashScreenAdLoad keeps the ad and passes its ecpm, floored at 0, and its gathered detail to
 * sessionId. Errors and a null ad go to fillTimestamp. The view comes from getView with this
 * object as listener, so show start, show error, click, end and skip reach the callbacks below.
 * Both the natural end and a skip go to reportClose.
 */
package ad.kuaishou

import ad.flyweight.AbstractAdSession
import ad.flyweight.AdRewardMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import com.b.w.core.detail.GatherEntry
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd

/** Kuaishou splash (modelId 600): its view is placed in the caller's container. */
class KsSplashAd(
    adInfo: AdRequest
) : AbstractAdSession(adInfo), KsLoadManager.SplashScreenAdListener,
    KsSplashScreenAd.SplashScreenAdInteractionListener, AdRewardMarker {
    private var splashAd: KsSplashScreenAd? = null

    override fun preload() {
        super.preload()
        val posId = adInfo.platformAdId?.toLongOrNull()
        if (posId == null) {
            fillTimestamp(-1, adInfo.platformAdId)
            return
        }
        KsAdSDK.getLoadManager().loadSplashScreenAd(KsScene.Builder(posId).adNum(1).build(), this)
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        // With no loaded ad, or no view from the SDK, nothing is added.
        val view = splashAd?.getView(activity, this) ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // MATCH_PARENT in both directions makes the splash fill the container.
        parentView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is dropped. The listener was passed to getView rather than set on the
        // ad.
        splashAd = null
    }

    override fun onError(code: Int, msg: String?) {
        fillTimestamp(code, msg)
    }

    override fun onRequestResult(adNumber: Int) {}

    override fun onSplashScreenAdLoad(splashScreenAd: KsSplashScreenAd?) {
        if (splashScreenAd == null) {
            fillTimestamp(-1, null)
            return
        }
        splashAd = splashScreenAd
        sessionId(splashScreenAd.ecpm.coerceAtLeast(0).toString(), GatherEntry.gather(splashScreenAd))
    }

    override fun onAdClicked() {
        requestId()
    }

    override fun onAdShowError(code: Int, extra: String?) {
        onRenderError(code, extra)
    }

    override fun onAdShowStart() {
        reportExposure()
    }

    override fun onAdShowEnd() {
        reportClose()
    }

    override fun onDownloadTipsDialogShow() {}

    override fun onDownloadTipsDialogDismiss() {}

    override fun onDownloadTipsDialogCancel() {}

    override fun onSkippedAd() {
        reportClose()
    }
}
