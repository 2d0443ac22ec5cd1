/*
 * Shows a Baidu banner AdView in a host container and forwards the view's listener callbacks to
 * the session's reporting methods. The view is created lazily on first access, so preload,
 * showInternal and destroy all share one instance, which has this object as its listener.
 */
package ads.baidu

import ad.flyweight.AdLoadMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import app.cluster.AppContextHolder as Prefs
import android.app.Activity
import android.view.ViewGroup
import app.util3.StringDecoder
import com.baidu.mobads.sdk.api.AdView
import com.baidu.mobads.sdk.api.AdViewListener
import org.json.JSONObject

/**
 * 百度横幅广告
 */
class BaiduBannerAd(
    adInfo: AdRequest
) : AdWrapperBase(adInfo), AdLoadMarker, AdViewListener {

    /**
     * Prefs.appContext must be non-null at first access, or the !! throws.
     */
    val adViewLazy = lazy { AdView(Prefs.appContext!!, adInfo.platformAdId).also { it.setListener(this) } }

    override fun preload() {
        super.preload()
        getAdView() // the SDK's AdView starts its request once created
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        val v = getAdView()
        // A view can have only one parent, so a view still attached from an earlier show is
        // detached first; addView would otherwise throw.
        if (v.parent != null) {
            (v.parent as ViewGroup).removeView(v)
        }
        parentView.addView(v, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun getAdView() = adViewLazy.value

    override fun destroy() {
        super.destroy()
        getAdView().destroy()
    }

    override fun onAdReady(adView: AdView?) {
        sessionId(StringDecoder.decode("", ""))
    }

    override fun onAdShow(json: JSONObject?) {
        reportShow()
    }

    override fun onAdClick(json: JSONObject?) {
        requestId()
    }

    override fun onAdFailed(errorMsg: String?) {
        // This callback gives no numeric code, so -1 is passed with the SDK message.
        fillTimestamp(-1, errorMsg)
    }

    override fun onAdClose(json: JSONObject?) {
        reportClose()
    }

    override fun onAdSwitch() {
    }
}
