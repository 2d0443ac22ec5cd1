/*
 * Loads one Kuaishou reward video through the KS SDK, plays it on show, and reports the reward
 * through AdPlayState and an optional RewardVerifyCallback. preload first clears the finish-play
 * flag in AdPlayState, then requests a single ad by the numeric placement id. onRewardVideoAdLoad
 * keeps the first ad and passes its ecpm, floored at 0, with its gathered detail to sessionId.
 * Errors and empty lists go to fillTimestamp. showInternal sets this object as the interaction
 * listener and plays the video. onRewardVerify sets the flag to true and notifies the callback,
 * which hears of the reward only if setRewardVerifyCallback was called first.
 */
package ad.kuaishou

import ad.flyweight.AbstractAdSession
import ad.flyweight.RewardAdListener
import ad.flyweight.RewardVerifyCallback
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import com.b.w.core.detail.GatherEntry
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import adstate.AdPlayState
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig

/** Kuaishou reward video (modelId 400, which the provider creates through createNativeAd). */
class KsNativeAd(
    adInfo: AdRequest
) : AbstractAdSession(adInfo), KsLoadManager.RewardVideoAdListener,
    KsRewardVideoAd.RewardAdInteractionListener, RewardAdListener {
    private var rewardVideoAd: KsRewardVideoAd? = null
    /**
     * Null until setRewardVerifyCallback is called. A later call replaces the earlier callback.
     */
    private var rewardVerifyCallback: RewardVerifyCallback? = null

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun preload() {
        super.preload()
        // Cleared before the id check, so even a load that fails there leaves the flag false.
        AdPlayState.setFinishPlayAD(false)
        val posId = adInfo.platformAdId?.toLongOrNull()
        if (posId == null) {
            fillTimestamp(-1, adInfo.platformAdId)
            return
        }
        KsAdSDK.getLoadManager().loadRewardVideoAd(KsScene.Builder(posId).adNum(1).build(), this)
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        rewardVideoAd?.let {
            it.setRewardAdInteractionListener(this)
            it.showRewardVideoAd(activity, KsVideoPlayConfig.Builder().build())
        }
    }

    override fun destroy() {
        super.destroy()
        rewardVideoAd?.setRewardAdInteractionListener(null)
        rewardVideoAd = null
    }

    override fun onError(code: Int, msg: String?) {
        fillTimestamp(code, msg)
    }

    override fun onRewardVideoAdLoad(adList: MutableList<KsRewardVideoAd>?) {
        val ad = adList?.firstOrNull()
        if (ad == null) {
            fillTimestamp(-1, null)
            return
        }
        rewardVideoAd = ad
        sessionId(ad.ecpm.coerceAtLeast(0).toString(), GatherEntry.gather(ad))
    }

    override fun onAdClicked() {
        requestId()
    }

    override fun onPageDismiss() {
        reportClose()
    }

    override fun onVideoPlayError(code: Int, extra: Int) {
        onRenderError(code, null)
    }

    override fun onVideoPlayEnd() {}

    override fun onVideoPlayStart() {
        reportExposure()
    }

    override fun onRewardVerify() {
        // The flag is set before the callback runs, so anything the callback reaches already reads
        // true from AdPlayState.
        AdPlayState.setFinishPlayAD(true)
        rewardVerifyCallback?.onRewardVerified()
    }
}
