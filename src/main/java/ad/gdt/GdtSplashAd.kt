package ad.gdt

import ad.flyweight.AdRewardMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import app.cluster.AppContextHolder
import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

/** GDT splash (modelId 600): fetched first, shown into the caller's container. */
class GdtSplashAd(
    adInfo: AdRequest
) : BaseAd(adInfo), SplashADListener, AdRewardMarker {
    private var splashAd: SplashAD? = null

    override fun preload() {
        super.preload()
        splashAd = SplashAD(AppContextHolder.appContext!!, adInfo.platformAdId, this, 0).also { it.fetchAdOnly() }
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        splashAd?.showAd(parentView)
    }

    override fun destroy() {
        super.destroy()
        splashAd = null
    }

    override fun onADLoaded(expireTimestamp: Long) {
        val ad = splashAd ?: return
        sessionId(ad.ecpm.coerceAtLeast(0).toString(), GatherEntry.gather(ad))
    }

    override fun onNoAD(adError: AdError?) {
        fillTimestamp(adError?.errorCode, adError?.errorMsg)
    }

    override fun onADPresent() {}

    override fun onADExposure() {
        reportExposure()
    }

    override fun onADClicked() {
        requestId()
    }

    override fun onADTick(millisUntilFinished: Long) {}

    override fun onADDismissed() {
        reportClose()
    }
}
