/*
 * Adapts the Baidu SDK's reward video ad to the shared ad framework, following the same lazy
 * build, preload, show and callback-forwarding path as the full-screen adapter. It also relays
 * reward verification: a caller registers a RewardVerifyCallback, and when the SDK confirms the
 * reward that callback is invoked.
 */
package ads.baidu

import ad.flyweight.AdRequest as AdInfo2
import ad.flyweight.AdStatusListener
import ad.flyweight.RewardAdListener
import ad.flyweight.RewardVerifyCallback
import app.cluster.AppContextHolder as Prefs
import app.util3.StringDecoder as Strings
import android.app.Activity
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.RewardVideoAd

/**百度激励视频*/
class RewardVideoAdapter(adInfo: AdInfo2) : AdWrapperBase(adInfo), RewardAdListener, RewardVideoAd.RewardVideoAdListener {

    private val adLazy = lazy { RewardVideoAd(Prefs.appContext!!, adInfo.platformAdId, this) }
    /**
     * Keeps only the latest callback, so a later call replaces an earlier one.
     */
    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        this.rewardVerifyCallback = onRewardVerifyCallback
    }
    override fun preload() {
        super.preload()
        rewardVideoAd.load()
    }
    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        rewardVideoAd.show()
    }
    private val rewardVideoAd by adLazy
    private var rewardVerifyCallback: RewardVerifyCallback? = null
    override fun onAdClick() {
        reportClick(remark = if (rewardVideoAd.ecpmLevel.isNullOrEmpty()) Strings.decrypt("", "") else ((rewardVideoAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString())
    }
    override fun onAdClose(p0: Float) {
        reportClose()
    }
    override fun onAdFailed(p0: String?) {
        fillTimestamp(-1, p0)
    }
    override fun onAdLoaded() {
        // A missing or empty level reports "0.0", and a level of "2" reports "200.0".
        reportLoaded(remark = ((rewardVideoAd.ecpmLevel?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f) * 100).toString())
    }
    override fun onAdShow() {
        // Show and click remarks fall back to the decoded string when the level is null or empty.
        reportShow(remark = if (rewardVideoAd.ecpmLevel == null || rewardVideoAd.ecpmLevel.isEmpty()) Strings.decrypt("", "") else ((rewardVideoAd.ecpmLevel?.toFloat() ?: 0f) * 100).toString())
    }
    override fun onAdSkip(p0: Float) {}
    override fun onRewardVerify(rewardVerify: Boolean) {
        // A false verification, or a callback that was never set, leads to no call at all.
        if (rewardVerify) {
            rewardVerifyCallback?.onRewardVerified()
        }
    }
    override fun onVideoDownloadFailed() {}
    override fun onVideoDownloadSuccess() {}
    override fun playCompletion() {}
}
