/*
 * Loads one Baidu native express ad, renders it, and places its view in a host container,
 * reporting load, failure, exposure and click to the session base. preload starts the request with
 * this object as load listener. onNativeLoad keeps the first response, registers this object for
 * its interaction callbacks and starts rendering. showInternal reads expressResponse, so it
 * depends on a load having succeeded. ECPM level strings are scaled by 100 before being reported.
 */
package ads.baidu

import ad.flyweight.AdRequest
import ad.flyweight.AdShowMarker
import ad.flyweight.AdStatusListener
import app.cluster.AppContextHolder as Prefs
import app.error.NoAdError
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.util3.StringDecoder
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters

/**
 * 百度原生模板广告
 */
class BaiduNativeExpressAd(
    adInfo: AdRequest
) : AdWrapperBase(adInfo), AdShowMarker, BaiduNativeManager.ExpressAdListener,
    ExpressResponse.ExpressInteractionListener {

    val nativeManagerLazy = lazy { BaiduNativeManager(Prefs.appContext!!, adInfo.platformAdId) }
    /**
     * Set only in onNativeLoad and stays null until a non-empty response list arrives.
     */
    var expressResponse: ExpressResponse? = null

    override fun preload() {
        super.preload()
        val builder = RequestParameters.Builder().downloadAppConfirmPolicy(2)
        getNativeManager().loadExpressAd(builder.build(), this)
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        val adView = expressResponse?.expressAdView
        // Detaches a view left attached by an earlier show, since a view can have only one parent.
        if (adView?.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        parentView.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun getNativeManager() = nativeManagerLazy.value

    override fun onNoAd(code: Int, message: String?) {
        // No fill is reported as NoAdError, while onNativeFail keeps the SDK code and message.
        loadTimestamp(NoAdError())
    }

    override fun onNativeFail(code: Int, message: String?) {
        fillTimestamp(code, message)
    }

    override fun onNativeLoad(responses: MutableList<ExpressResponse>?) {
        // A null or empty list is handled the same as onNoAd.
        if (responses.isNullOrEmpty()) {
            loadTimestamp(NoAdError())
            return
        }
        expressResponse = responses.first()
        // For example, level "2" becomes 2.0f, then 200.0, reported as "200.0". A null or empty
        // level gives "0.0".
        val ecpm = expressResponse?.getECPMLevel()?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f
        sessionId((ecpm * 100).toString())
        expressResponse!!.setInteractionListener(this)
        // The render outcome arrives through onAdRenderSuccess or onAdRenderFail, and only the
        // failure is forwarded.
        expressResponse!!.render()
    }

    override fun onAdRenderSuccess(view: View?, width: Float, height: Float) {
    }

    override fun onAdRenderFail(view: View?, msg: String?, code: Int) {
        onRenderError(code, msg)
    }

    override fun onAdExposed() {
        val ecpmLevel = expressResponse?.getECPMLevel()
        // Uses the same scaling as onNativeLoad, but a missing or empty level falls back to the
        // decoded constant instead of "0.0".
        val ecpm = if (ecpmLevel.isNullOrEmpty()) {
            StringDecoder.decode("", "")
        } else {
            ((expressResponse?.getECPMLevel()?.toFloat() ?: 0f) * 100).toString()
        }
        reportExposure(ecpm)
    }

    override fun onAdUnionClick() {
    }

    override fun onAdClick() {
        val ecpmLevel = expressResponse?.getECPMLevel()
        // Clicks derive their ECPM the same way as exposures.
        val ecpm = if (ecpmLevel.isNullOrEmpty()) {
            StringDecoder.decode("", "")
        } else {
            ((expressResponse?.getECPMLevel()?.toFloat() ?: 0f) * 100).toString()
        }
        reportClick(ecpm)
    }

    override fun onLpClosed() {
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }
}
