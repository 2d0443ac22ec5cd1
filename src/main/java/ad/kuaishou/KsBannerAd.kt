package ad.kuaishou

import ad.flyweight.AbstractAdSession
import ad.flyweight.AdCloseMarker
import ad.flyweight.AdRequest
import ad.flyweight.AdStatusListener
import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup
import com.b.w.core.detail.GatherEntry
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsVideoPlayConfig

/** Kuaishou interstitial (modelId 200, which the provider creates through createBannerAd). */
class KsBannerAd(
    adInfo: AdRequest
) : AbstractAdSession(adInfo), KsLoadManager.InterstitialAdListener,
    KsInterstitialAd.AdInteractionListener, AdCloseMarker {
    private var interstitialAd: KsInterstitialAd? = null

    override fun preload() {
        super.preload()
        val posId = adInfo.platformAdId?.toLongOrNull()
        if (posId == null) {
            fillTimestamp(-1, adInfo.platformAdId)
            return
        }
        KsAdSDK.getLoadManager().loadInterstitialAd(KsScene.Builder(posId).adNum(1).build(), this)
    }

    override fun showInternal(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdStatusListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
        interstitialAd?.let {
            it.setAdInteractionListener(this)
            it.showInterstitialAd(activity, KsVideoPlayConfig.Builder().build())
        }
    }

    override fun destroy() {
        super.destroy()
        interstitialAd?.setAdInteractionListener(null)
        interstitialAd = null
    }

    override fun onError(code: Int, msg: String?) {
        fillTimestamp(code, msg)
    }

    override fun onInterstitialAdLoad(adList: MutableList<KsInterstitialAd>?) {
        val ad = adList?.firstOrNull()
        if (ad == null) {
            fillTimestamp(-1, null)
            return
        }
        interstitialAd = ad
        sessionId(ad.ecpm.coerceAtLeast(0).toString(), GatherEntry.gather(ad))
    }

    override fun onAdClicked() {
        requestId()
    }

    override fun onAdShow() {
        reportExposure()
    }

    override fun onAdClosed() {
        reportClose()
    }
}
