/*
 * Base class for a per-platform ad loader, where subclasses supply preloading, loading and a
 * factory method for each ad form. requestLoad runs onPreload and then performLoad, each at most
 * once per instance. It moves that work to the main looper when requiresMainThread is true, and it
 * logs the time each step takes. createAd maps a request's modelId to the matching factory method.
 */
package ad.flyweight

import analytics.AnalyticsSink
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.logging.LogManager as Logger
import env.probe.AdConfig
import app.cluster.StrategyManager
import app.util3.StringDecoder

abstract class AdLoader {
    /**
     * Set once requestLoad has run or posted performLoad. It stays false while ads are disabled,
     * so a later requestLoad tries again.
     */
    @JvmField
    var loaded = false
    /**
     * Set after the first requestLoad, whether or not ads are enabled.
     */
    @JvmField
    var preloaded = false

    companion object {
        /**
         * 传入一个广告加载对象，执行预加载
         */
        fun preloadAd(
            builder: AdLoader, context: Context
        ) {
            preloadAdInternal(builder, context)
        }

        fun loadAd(
            builder: AdLoader, context: Context
        ) {
            loadAdInternal(builder, context)
        }

        /**
         * Runs onPreload and logs the ad type with the elapsed milliseconds. The time comes from
         * SystemClock.elapsedRealtime, which wall-clock changes do not affect.
         */
        private fun preloadAdInternal(
            builder: AdLoader, context: Context
        ) {
            val start = SystemClock.elapsedRealtime()
            builder.onPreload(context)
            Logger.d(StringDecoder.decode("", "")).i(
                StringDecoder.decode("", "") + builder.getAdType() + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - start) + StringDecoder.decode("", "")
            )
        }

        private fun loadAdInternal(
            builder: AdLoader, context: Context
        ) {
            val start = SystemClock.elapsedRealtime()
            builder.performLoad(context)
            Logger.d(StringDecoder.decode("", ""))
                .i(StringDecoder.decode("", "") + builder.getAdType() + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - start) + StringDecoder.decode("", ""))
        }
    }

    /** 是否需要在主线程中执行*/
    open fun requiresMainThread(): Boolean = false

    /** 1 预加载*/
    open fun onPreload(context: Context) {}

    /** 2 真正开始加载广告*/
    abstract fun performLoad(context: Context)

    /** 根据广告类型获取广告实例*/
    open fun createAd(adInfo: AdRequest): AdInstance? {
        // Each model id picks one factory; for example, 300 yields createInterstitialAd. An
        // unlisted id returns null, and createAd never calls createFeedAd or createAppOpenAd.
        return when (adInfo.modelId) {
            600 -> createSplashAd(adInfo)
            200 -> createBannerAd(adInfo)
            300 -> createInterstitialAd(adInfo)
            400 -> createNativeAd(adInfo)
            500 -> createRewardedAd(adInfo)
            100 -> createDrawAd(adInfo)
            else -> null
        }
    }

    val cacheKey: String?
        get() {
            // Looks up the platform strategy for this loader's ad type on every read, with no
            // caching.
            return StrategyManager.getInstance().getPlatformStrategy(getAdType())
        }

    fun requestLoad(context: Context) {

        if (!preloaded) {
            if (requiresMainThread()) {
                // When the preload is posted, preloaded is still set to true right away, before
                // the posted preload has run.
                Handler(Looper.getMainLooper()).post { preloadAdInternal(this, context) }
            } else {
                val start = SystemClock.elapsedRealtime()
                onPreload(context)
                Logger.d(StringDecoder.decode("", ""))
                    .i(StringDecoder.decode("", "") + getAdType() + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - start) + StringDecoder.decode("", ""))
            }
            preloaded = true
        }

        if (!loaded) {
            // Every requestLoad before the first enabled load reports a request, even when ads are
            // disabled.
            AnalyticsSink.getInstance().reportAdsRequest()
            if (AdConfig.isAdEnabled()) {
                if (requiresMainThread()) {
                    // As with preload, loaded becomes true as soon as the post is queued, not when
                    // performLoad finishes.
                    Handler(Looper.getMainLooper()).post { loadAdInternal(this, context) }
                } else {
                    val start = SystemClock.elapsedRealtime()
                    performLoad(context)
                    Thread.currentThread() == Looper.getMainLooper().thread
                    Logger.d(StringDecoder.decode("", ""))
                        .i(StringDecoder.decode("", "") + getAdType() + StringDecoder.decode("", "") + Thread.currentThread() + StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - start) + StringDecoder.decode("", ""))
                }
                loaded = true
            }
        }
    }

    abstract fun getAdType(): Int

    abstract fun createSplashAd(adInfo: AdRequest): AdInstance

    abstract fun createRewardedAd(adInfo: AdRequest): AdInstance

    abstract fun createFeedAd(adInfo: AdRequest): AdInstance

    abstract fun createInterstitialAd(adInfo: AdRequest): AdInstance

    abstract fun createAppOpenAd(adInfo: AdRequest): AdInstance

    abstract fun createBannerAd(adInfo: AdRequest): AdInstance

    abstract fun createNativeAd(adInfo: AdRequest): AdInstance

    abstract fun createDrawAd(adInfo: AdRequest): AdInstance

    open fun release() {}

    val isLoaded: Boolean
        get() = loaded
    val isPreloaded: Boolean
        get() = preloaded
}
