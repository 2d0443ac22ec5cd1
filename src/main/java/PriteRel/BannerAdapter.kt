/*
 * Wraps an ATBannerView in the AdSourceReporter lifecycle. The view is built at construction for
 * the current activity and the placement id. preload starts loading, showInternal attaches the
 * view to a container, and destroy releases it. Listener callbacks forward load, failure, click,
 * show and close to the reporter's methods, with request ids taken from GatherEntry.
 */
package PriteRel

import ad.flyweight.AdLoadMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import app.cluster.AppContextHolder
import android.app.Activity
import android.view.ViewGroup
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.b.w.core.detail.GatherEntry

class BannerAdapter(adInfo: AdRequest) : AdSourceReporter(adInfo), AdLoadMarker, ATBannerListener {

    /**
     * Set to null by destroy, after which the ?. calls on it do nothing.
     */
    @JvmField
    var bannerView: ATBannerView? = null

    init {
        // The activity is read once here, so the view stays tied to whichever activity was current
        // at construction.
        bannerView = ATBannerView(AppContextHolder.getOrDefault().activityProvider?.getCurrentActivity()).apply {
            setPlacementId(adInfo.platformAdId)
            setBannerAdListener(this@BannerAdapter)
        }
    }

    override fun preload() {
        super.preload()
        bannerView?.loadAd()
    }

    /**
     * The chain yields null after destroy, so adStatusOf gets a nullable receiver.
     */
    override fun getAdStatus(): Int = bannerView?.checkAdStatus()?.atTopAdInfo.adStatusOf()

    override fun showInternal(activity: Activity, container: ViewGroup, listener: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", container)
        bannerView?.apply {
            // Android throws IllegalStateException when a View that still has a parent is added
            // elsewhere, so any previous parent releases it first.
            parent?.let {
                (it as ViewGroup).removeView(this)
            }
        }
        container.addView(
            bannerView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    override fun destroy() {
        super.destroy()
        bannerView?.destroy()
        bannerView = null
    }

    override fun onBannerLoaded() {
        reportLoadedDetail(
            bannerView?.checkAdStatus()?.atTopAdInfo,
            GatherEntry.gather(bannerView),
            GatherEntry.getRequestId(bannerView)
        )
    }

    override fun onBannerFailed(p0: AdError) {
        // The SDK's error code is a string: "4001" becomes 4001, and a non-numeric code becomes 0.
        reportFailed(p0.code.toIntOrNull() ?: 0, p0.desc)
    }

    override fun onBannerClicked(p0: ATAdInfo) {
        reportBiddingResult(p0, GatherEntry.getRequestId(bannerView))
    }

    override fun onBannerShow(p0: ATAdInfo) {
        reportAttempt(p0, GatherEntry.getRequestId(bannerView))
    }

    override fun onBannerClose(p0: ATAdInfo) {
        reportClose()
    }

    /**
     * Auto-refresh success and failure are ignored, so refreshed banners add no reports.
     */
    override fun onBannerAutoRefreshed(p0: ATAdInfo?) {
    }

    override fun onBannerAutoRefreshFail(p0: AdError?) {
    }
}
