package ad.gdt

import ad.flyweight.AdLoadMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import app.cluster.AppContextHolder
import com.b.w.core.detail.GatherEntry
import app.error.ErrorCode7006
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

/** GDT banner (modelId 100). */
class GdtDrawAd(
    adInfo: AdRequest
) : BaseAd(adInfo), UnifiedBannerADListener, AdLoadMarker {
    private var bannerView: UnifiedBannerView? = null

    override fun preload() {
        super.preload()
        val activity = AppContextHolder.getConfigOrDefault().activityProvider?.getCurrentActivity()
        if (activity == null) {
            loadTimestamp(ErrorCode7006())
            return
        }
        bannerView = UnifiedBannerView(activity, adInfo.platformAdId, this).also { it.loadAD() }
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        val view = bannerView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        parentView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun destroy() {
        super.destroy()
        bannerView?.destroy()
        bannerView = null
    }

    override fun onNoAD(adError: AdError?) {
        fillTimestamp(adError?.errorCode, adError?.errorMsg)
    }

    override fun onADReceive() {
        sessionId((bannerView?.ecpm ?: 0).coerceAtLeast(0).toString(), GatherEntry.gather(bannerView))
    }

    override fun onADExposure() {
        reportExposure()
    }

    override fun onADClicked() {
        requestId()
    }

    override fun onADClosed() {
        reportClose()
    }
}
