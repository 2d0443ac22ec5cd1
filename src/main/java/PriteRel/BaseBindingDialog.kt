package PriteRel

import ad.flyweight.AdCloseMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import app.cluster.AppContextHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.b.w.core.detail.GatherEntry

/** TopOn interstitial (modelIds 200 and 300). */
class BaseBindingDialog(
    adInfo: AdRequest
) : AdSourceReporter(adInfo), AdCloseMarker, ATInterstitialListener {

    private val interstitial: ATInterstitial by lazy {
        ATInterstitial(
            AppContextHolder.getOrDefault().activityProvider?.getCurrentActivity() ?: AppContextHolder.appContext!!,
            adInfo.platformAdId
        ).also { it.setAdListener(this) }
    }

    override fun getEcpm(): Int = ecpmOf(interstitial.checkAdStatus()?.atTopAdInfo)

    override fun preload() {
        super.preload()
        interstitial.setAdSourceStatusListener(statusListener)
        interstitial.load()
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        interstitial.show(activity)
    }

    override fun onInterstitialAdLoaded() {
        reportLoaded(interstitial.checkAdStatus()?.atTopAdInfo, GatherEntry.gather(interstitial), GatherEntry.getRequestId(interstitial))
    }

    override fun onInterstitialAdLoadFail(adError: AdError) {
        reportFailed(adError.code.toIntOrNull() ?: 0, adError.desc)
    }

    override fun onInterstitialAdShow(adInfo: ATAdInfo) {
        reportAttempt(adInfo, GatherEntry.getRequestId(interstitial))
    }

    override fun onInterstitialAdClicked(adInfo: ATAdInfo) {
        reportBiddingResult(adInfo, GatherEntry.getRequestId(interstitial))
    }

    override fun onInterstitialAdClose(adInfo: ATAdInfo) {
        reportClose()
    }
}
