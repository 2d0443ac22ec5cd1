package PriteRel

import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ad.flyweight.RewardAdListener
import ad.flyweight.RewardVerifyCallback
import ads.baidu.AdContainerUtils
import adstate.AdPlayState
import android.app.Activity
import android.view.ViewGroup
import app.cluster.AppContextHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.b.w.core.detail.GatherEntry

/** TopOn reward video (modelId 400, which the adapter creates through createNativeAd). */
class NativeAdAdapter(
    adInfo: AdRequest
) : AdSourceReporter(adInfo), RewardAdListener, ATRewardVideoListener {

    private var rewardVerifyCallback: RewardVerifyCallback? = null

    private val rewardVideoAd: ATRewardVideoAd by lazy {
        ATRewardVideoAd(
            AppContextHolder.getOrDefault().activityProvider?.getCurrentActivity() ?: AppContextHolder.appContext!!,
            adInfo.platformAdId
        ).also { it.setAdListener(this) }
    }

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun getEcpm(): Int = ecpmOf(rewardVideoAd.checkAdStatus()?.atTopAdInfo)

    override fun preload() {
        super.preload()
        AdPlayState.setFinishPlayAD(false)
        rewardVideoAd.setAdSourceStatusListener(statusListener)
        rewardVideoAd.load()
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        rewardVideoAd.show(activity)
    }

    override fun onRewardedVideoAdLoaded() {
        reportLoaded(rewardVideoAd.checkAdStatus()?.atTopAdInfo, GatherEntry.gather(rewardVideoAd), GatherEntry.getRequestId(rewardVideoAd))
    }

    override fun onRewardedVideoAdFailed(adError: AdError) {
        reportFailed(adError.code.toIntOrNull() ?: 0, adError.desc)
    }

    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
        reportAttempt(adInfo, GatherEntry.getRequestId(rewardVideoAd))
    }

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo) {}

    override fun onRewardedVideoAdPlayFailed(adError: AdError, adInfo: ATAdInfo) {
        onRenderError(adError.code.toIntOrNull() ?: 0, adError.desc)
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) {
        reportClose()
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {
        reportBiddingResult(adInfo, GatherEntry.getRequestId(rewardVideoAd))
    }

    override fun onReward(adInfo: ATAdInfo) {
        AdPlayState.setFinishPlayAD(true)
        rewardVerifyCallback?.onRewardVerified()
    }
}
