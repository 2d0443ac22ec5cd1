package ad.gdt

import ad.flyweight.AdCloseMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import app.cluster.AppContextHolder
import com.b.w.core.detail.GatherEntry
import app.error.ErrorCode7005
import app.error.ErrorCode7006
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

/** GDT half-screen (express) interstitial (modelId 200). */
class GdtBannerAd(
    adInfo: AdRequest
) : BaseAd(adInfo), UnifiedInterstitialADListener, AdCloseMarker {
    private var interstitialAd: UnifiedInterstitialAD? = null

    override fun preload() {
        super.preload()
        val activity = AppContextHolder.getConfigOrDefault().activityProvider?.getCurrentActivity()
        if (activity == null) {
            loadTimestamp(ErrorCode7006())
            return
        }
        interstitialAd = UnifiedInterstitialAD(activity, adInfo.platformAdId, this).also { it.loadAD() }
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        interstitialAd?.show(activity)
    }

    override fun destroy() {
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun onADReceive() {}

    override fun onVideoCached() {}

    override fun onNoAD(adError: AdError?) {
        fillTimestamp(adError?.errorCode, adError?.errorMsg)
    }

    override fun onADOpened() {}

    override fun onADExposure() {
        reportExposure()
    }

    override fun onADClicked() {
        requestId()
    }

    override fun onADLeftApplication() {}

    override fun onADClosed() {
        reportClose()
    }

    override fun onRenderSuccess() {
        val ad = interstitialAd ?: return
        sessionId(ad.ecpm.coerceAtLeast(0).toString(), GatherEntry.gather(ad))
    }

    override fun onRenderFail() {
        loadTimestamp(ErrorCode7005())
    }
}
