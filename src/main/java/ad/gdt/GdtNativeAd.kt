package ad.gdt

import ad.flyweight.RewardAdListener
import ad.flyweight.RewardVerifyCallback
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import app.cluster.AppContextHolder
import com.b.w.core.detail.GatherEntry
import adstate.AdPlayState
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

/** GDT reward video (modelId 400, which the provider creates through createNativeAd). */
class GdtNativeAd(
    adInfo: AdRequest
) : BaseAd(adInfo), RewardVideoADListener, RewardAdListener {
    private var rewardVideoAd: RewardVideoAD? = null
    private var rewardVerifyCallback: RewardVerifyCallback? = null

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun preload() {
        super.preload()
        AdPlayState.setFinishPlayAD(false)
        rewardVideoAd = RewardVideoAD(AppContextHolder.appContext!!, adInfo.platformAdId, this).also { it.loadAD() }
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        rewardVideoAd?.showAD(activity)
    }

    override fun destroy() {
        super.destroy()
        rewardVideoAd = null
    }

    override fun onADLoad() {}

    override fun onVideoCached() {
        val ad = rewardVideoAd ?: return
        sessionId(ad.ecpm.coerceAtLeast(0).toString(), GatherEntry.gather(ad))
    }

    override fun onADShow() {}

    override fun onADExpose() {
        reportExposure()
    }

    override fun onReward(map: MutableMap<String, Any>?) {
        AdPlayState.setFinishPlayAD(true)
        rewardVerifyCallback?.onRewardVerified()
    }

    override fun onADClick() {
        requestId()
    }

    override fun onVideoComplete() {}

    override fun onADClose() {
        reportClose()
    }

    override fun onError(adError: AdError?) {
        fillTimestamp(adError?.errorCode, adError?.errorMsg)
    }
}
