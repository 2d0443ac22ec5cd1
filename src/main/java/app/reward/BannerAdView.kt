package app.reward

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ad.flyweight.AdInstance
import ads.load.AdCallback
import ads.load.AdLoader

/** Banner frame of a dialog: [loadBanner] requests the banner slot (1040) at this frame's width and shows it inside. */
class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun loadBanner() {
        AdLoader.getInstance().requestAd(1040, width, 0, object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdInstance) = adFlyweight.showBannerSmallAd(this@BannerAdView)
            override fun onAdFailed() {}
        })
    }
}
