/*
 * Wraps a TopOn splash ad and turns its SDK listener callbacks into reports on the
 * AdSourceReporter base. The ATSplashAd is built lazily on first use, with this object as its
 * listener. preload loads it and showInternal draws it into the given container. Load, fill, show,
 * click and dismiss events then arrive through the listener methods below, and each reads the
 * request id from the same splashAd instance.
 */
package PriteRel

import ad.flyweight.AdRequest
import ad.flyweight.AdRewardMarker
import ad.flyweight.AdStatusListener
import android.app.Activity
import android.view.ViewGroup
import app.cluster.AppContextHolder
import app.cluster.AppContextHolder as AppContext
import app.error.ErrorCode9001
import app.util3.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.b.w.core.detail.GatherEntry

/**
 * TopOn开屏广告实现
 *
 * @param adInfo 广告请求信息
 */
internal class TopOnSplashAd(
    adInfo: AdRequest
) : AdSourceReporter(adInfo), AdRewardMarker, ATSplashAdListener {

    /**
     * Uses the current activity when the provider supplies one, otherwise the application context,
     * which must be non-null. The load timeout is 30000 ms.
     */
    private val splashAdLazy = lazy {
        ATSplashAd(
            AppContextHolder.instance.getConfigOrDefault().activityProvider?.getCurrentActivity()
                ?: AppContextHolder.appContext!!,
            adInfo.platformAdId,
            this,
            30000,
            ""
        )
    }

    override fun preload() {
        super.preload()
        splashAd.setAdSourceStatusListener(statusListener)
        splashAd.setLocalExtra(hashMapOf<String, Any>().apply {
            // A nonzero configured width wins. Zero falls back to the measured screen width, so a
            // configured 0 becomes getScreenWidth().
            put(StringDecoder.decode("", ""), AppContext.screenWidthKey.takeIf { it != 0 } ?: AppContextHolder.instance.getScreenWidth())
            put(StringDecoder.decode("", ""), AppContext.screenHeightKey.takeIf { it != 0 } ?: AppContextHolder.instance.getScreenHeight())
        })
        splashAd.loadAd()
    }

    val splashAd: ATSplashAd
        get() {
            return splashAdLazy.value
        }

    override fun getNetworkType(): Int{
        val adStatus = splashAd.checkAdStatus()
        val adInfo = adStatus?.atTopAdInfo
        // Derives the type from the top ad info of the current status, which may be null before a
        // load.
        val netType = toNetworkType(adInfo)
        return netType.toInt()
    }
    override fun showInternal(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdStatusListener?,
    ){
        splashAd.show(activity, parentView)
    }

    override fun onAdClick(adInfo: ATAdInfo) {

        reportBiddingResult(adInfo, GatherEntry.getRequestId(splashAd))
    }
    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        reportClose()
    }

    override fun onAdLoadTimeout() {
        reportLoadFailure(ErrorCode9001())
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // Timed-out loads are not reported here, because onAdLoadTimeout already reports them as a
        // load failure.
        if (!isTimeout) {
            // Load success
            val splashAtTopAdInfo = splashAd.checkAdStatus()?.atTopAdInfo
            reportLoadSuccess(splashAtTopAdInfo,  GatherEntry.gather(splashAd), GatherEntry.getRequestId(splashAd))
        }
    }

    override fun onAdShow(adInfo: ATAdInfo) {
        reportAttempt(adInfo, GatherEntry.getRequestId(splashAd))
    }

    override fun onNoAdError(adError: AdError) {
        // A non-numeric code becomes 0, so "4001" gives 4001 and "abc" gives 0.
        val serverErrorCode: Int = adError.code.toIntOrNull() ?: 0
        reportFillFailure(serverErrorCode, adError.desc)
    }
}
