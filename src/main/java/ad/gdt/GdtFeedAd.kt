package ad.gdt

import ad.flyweight.AdShowMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import app.cluster.AppContextHolder
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError

/** GDT native express (feed) ad: one template view rendered at the asked width. */
open class GdtFeedAd(
    adInfo: AdRequest
) : BaseAd(adInfo), NativeExpressAD.NativeExpressADListener, AdShowMarker {
    private var adView: NativeExpressADView? = null

    override fun preload() {
        super.preload()
        val size = ADSize(
            if (adInfo.adWidth > 0) adInfo.adWidth else ADSize.FULL_WIDTH,
            if (adInfo.adHeight > 0) adInfo.adHeight else ADSize.AUTO_HEIGHT
        )
        NativeExpressAD(AppContextHolder.appContext!!, size, adInfo.platformAdId, this).loadAD(1)
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        val view = adView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        parentView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun destroy() {
        super.destroy()
        adView?.destroy()
        adView = null
    }

    override fun onADLoaded(views: MutableList<NativeExpressADView>?) {
        val view = views?.firstOrNull()
        if (view == null) {
            fillTimestamp(-1, null)
            return
        }
        adView = view
        view.render()
    }

    override fun onNoAD(adError: AdError?) {
        fillTimestamp(adError?.errorCode, adError?.errorMsg)
    }

    override fun onRenderSuccess(view: NativeExpressADView?) {
        sessionId((view?.boundData?.ecpm ?: 0).coerceAtLeast(0).toString(), GatherEntry.gather(view))
    }

    override fun onRenderFail(view: NativeExpressADView?) {
        fillTimestamp(-1, null)
    }

    override fun onADExposure(view: NativeExpressADView?) {
        reportExposure()
    }

    override fun onADClicked(view: NativeExpressADView?) {
        requestId()
    }

    override fun onADClosed(view: NativeExpressADView?) {
        reportClose()
    }
}
