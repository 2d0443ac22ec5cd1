/*
 * Loads one Kuaishou template feed ad through the KS SDK load manager and places its view in the
 * caller's container on show. preload asks for one ad using the placement id parsed as a Long. The
 * SDK then calls onError or onFeedAdLoad: the first passes a code to fillTimestamp, the second
 * keeps the first ad in feedAd and hands its ecpm and gathered detail to sessionId. showInternal
 * needs a loaded feedAd and otherwise returns without adding anything. Clicks, shows and dislikes
 * go on to requestId, reportExposure and reportClose.
 */
package ad.kuaishou

import ad.flyweight.AbstractAdSession
import ad.flyweight.AdShowMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import com.b.w.core.detail.GatherEntry
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene

/** Kuaishou template feed ad (modelIds 100 and 500): its view is placed in the caller's container. */
class KsFeedAd(
    adInfo: AdRequest
) : AbstractAdSession(adInfo), KsLoadManager.FeedAdListener,
    com.kwad.sdk.api.KsFeedAd.AdInteractionListener, AdShowMarker {
    private var feedAd: com.kwad.sdk.api.KsFeedAd? = null

    override fun preload() {
        super.preload()
        val posId = adInfo.platformAdId?.toLongOrNull()
        // A missing or non-numeric id, such as "12ab", ends the load at once with code -1 and the
        // raw id, and no SDK request is made.
        if (posId == null) {
            fillTimestamp(-1, adInfo.platformAdId)
            return
        }
        val scene = KsScene.Builder(posId).adNum(1)
        // Width is set only when positive, so 0 or less leaves the width to the SDK.
        if (adInfo.adWidth > 0) scene.width(adInfo.adWidth)
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene.build(), this)
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        val ad = feedAd ?: return
        ad.setAdInteractionListener(this)
        val view = ad.getFeedView(activity) ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        parentView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun destroy() {
        super.destroy()
        feedAd?.setAdInteractionListener(null)
        feedAd = null
    }

    override fun onError(code: Int, msg: String?) {
        fillTimestamp(code, msg)
    }

    override fun onFeedAdLoad(adList: MutableList<com.kwad.sdk.api.KsFeedAd>?) {
        val ad = adList?.firstOrNull()
        if (ad == null) {
            fillTimestamp(-1, null)
            return
        }
        feedAd = ad
        // A negative ecpm is floored, so -5 is sent as "0".
        sessionId(ad.ecpm.coerceAtLeast(0).toString(), GatherEntry.gather(ad))
    }

    override fun onAdClicked() {
        requestId()
    }

    override fun onAdShow() {
        reportExposure()
    }

    override fun onDislikeClicked() {
        reportClose()
    }
}
