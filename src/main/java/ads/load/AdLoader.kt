/*
 * Requests an ad slot's strategy from SlotCacheManager and reacts in a listener: it checks the
 * app's ads-enabled flag, takes the matching slot's bottomAD waterfall and loads every entry
 * concurrently through AdFlyweightCache by way of fetchAdSuspend. The highest-priced
 * AbstractAdSession among the results goes to the AdCallback, and failures go to onAdFailed, all
 * on Dispatchers.Main. hasAdWithSize and canShowAdWithSize query the same cache across the
 * bidding, bottom and price waterfalls. loadAdList starts many refreshes that report to one
 * AdBatchCollector. A single lazily created AdLoader is reached through several companion
 * accessors, and most public entry points forward to requestAd or showAd.
 */
package ads.load

import ad.flyweight.AbstractAdSession
import ad.flyweight.AdFlyweightCache
import ad.flyweight.AdInstance
import ad.flyweight.AdLoadedListener
import ad.flyweight.AdRegistry
import ad.flyweight.AdSlotInfo
import ad.response.AdConfig
import ad.response.AdConfig2
import ads.platform.registry.AdPlatformRegistry
import app.ads2.AdLoadListener
import app.ads2.SlotCacheManager
import app.cluster.AppContextHolder
import ads.feed.Formatting as TextAppender
import app.logging.LogManager
import app.util3.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * AdLoader 广告加载通道 负责广告的请求，并返回广告对象给调用方 内部使用 SlotCacheManager 调度广告资源
 */
class AdLoader {
    /**
     * Nothing is loaded until SlotCacheManager invokes the listener built below. Each exit path
     * then reports through callback, and a null callback drops the result. It fails when ads are
     * disabled, when the response is null, when no slot or bottom waterfall matches, or when no
     * session comes back.
     */
    fun requestAd(
        slotId: Int,
        adWidth: Int = 0,
        adHeight: Int = 0,
        callback: AdCallback? = null,
        scope: CoroutineScope = GlobalScope,
    ) {
        LogManager.getLogger(StringDecoder.decode("", "")).d(TextAppender.appendTextAndInt("", "", StringBuilder(), slotId))
        val listener: AdLoadListener = object : AdLoadListener {
            override fun onAdLoaded(adReq: AdConfig2?) {
                // The enabled flag is read when the strategy response arrives, not when requestAd
                // is called, so a valid response still fails if ads were switched off in between.
                if (AppContextHolder.instance.configOrDefault.isAdsEnabled.not()) {
                    scope.launch(Dispatchers.Main) {
                        callback?.onAdFailed()
                    }
                    return
                }

                // Check if the ad response is null
                if (adReq == null) {
                    scope.launch(Dispatchers.Main) {
                        callback?.onAdFailed()
                    }
                    return
                }
                // Retrieve the ad information for the given slotId
                var slot = adReq.adList?.firstOrNull { it?.slotId == slotId }

                // Only the bottomAD group is loaded here, while hasAdWithSize and
                // canShowAdWithSize look at all three groups.
                val waterFall = slot?.bottomAD?.waterfall

                // If no waterfall data is available, log a warning and invoke the failure callback
                if (waterFall.isNullOrEmpty()) {
                    LogManager.getLogger(StringDecoder.decode("", ""))
                        .w("" + slotId + StringDecoder.decode("", ""))
                    scope.launch(Dispatchers.Main) {
                        callback?.onAdFailed()
                    }
                    return
                }
                // All async children start before any await, so the entries load in parallel, and
                // the callback waits for the slowest one. If one fetch never resumes, neither
                // callback method is called.
                scope.launch(Dispatchers.Main) {
                    // 使用异步加载多个广告实例
                    val deferredList =
                        waterFall.map { adData ->
                            async { fetchAdSuspend(slotId, adWidth, adHeight, adData) }
                        }
                    // 等待所有广告加载完成
                    val adFlyweightList = deferredList.map { it.await() }
                    // Null results and AdInstance objects that are not sessions are dropped, so
                    // they never compete on price.
                    val adSessions = adFlyweightList.filterIsInstance<AbstractAdSession>()
                    adSessions.forEach { session ->
                        LogManager.getLogger(StringDecoder.decode("", ""))
                            .i(
                                StringDecoder.decode("", "") +
                                    slotId +
                                    StringDecoder.decode("", "") +
                                    session.price +
                                    StringDecoder.decode("", "") +
                                    session.adInfo,
                            )
                    }
                    // Ties go to the first session in waterfall order. For prices 3, 5, 5 the
                    // second entry wins. An empty list gives null and leads to onAdFailed.
                    val selectedAdSession = adSessions.maxByOrNull { it.price }
                    if (selectedAdSession != null) {
                        LogManager.getLogger(StringDecoder.decode("", ""))
                            .i(
                                StringDecoder.decode("", "") +
                                    selectedAdSession.platformId +
                                    StringDecoder.decode("", "") +
                                    selectedAdSession.price +
                                    StringDecoder.decode("", "") +
                                    selectedAdSession.adInfo,
                            )
                        callback?.onAdLoaded(selectedAdSession)
                    } else {
                        callback?.onAdFailed()
                    }
                }
            }
        }
        SlotCacheManager.getInstance().requestStrategy(listener)
    }

    /**
     * Loads a single ad through AdFlyweightCache and suspends until its listener reports the result.
     */
    suspend fun fetchAdSuspend(
        slotId: Int,
        adWidth: Int,
        adHeight: Int,
        adData: AdConfig?,
    ): AdInstance? {
        // The coroutine stays suspended until the listener's onAdLoaded runs. A Continuation
        // accepts only one resume, and a second resume throws IllegalStateException.
        return suspendCoroutine { continuation ->
            LogManager.getLogger(StringDecoder.decode("", ""))
                .i(StringDecoder.decode("", "") + slotId + StringDecoder.decode("", "") + adData)

            // A null adData gives null platform lookup input, adId and model in the AdSlotInfo
            // passed to the cache.
            AdFlyweightCache.getInstance().refreshAd(
                AdSlotInfo(
                    slotId,
                    AdPlatformRegistry.getPlatform(adData?.platformId),
                    adData?.adId,
                    adData?.model,
                ),

                object : AdLoadedListener {

                    // Both branches only build a log line and differ only in whether adInfo is
                    // included. Either way the same value, null included, is resumed.
                    override fun onAdLoaded(adFlyweight: AdInstance?) {
                        if (adFlyweight is AbstractAdSession) {
                            val sb = StringBuilder()
                            sb.append(StringDecoder.decode("", "")).append(slotId).append(
                                StringDecoder.decode("", ""),
                            ).append(adData?.model).append(StringDecoder.decode("", ""))
                            LogManager.getLogger(StringDecoder.decode("", "")).i(sb.append(adFlyweight.adInfo).toString())
                        } else {
                            val sb = StringBuilder()
                            sb.append(StringDecoder.decode("", "")).append(slotId).append(
                                StringDecoder.decode("", ""),
                            )
                            LogManager.getLogger(StringDecoder.decode("", "")).i(sb.append(adData?.model).toString())
                        }
                        continuation.resume(adFlyweight)
                    }
                },
                adWidth,
                adHeight,
            )
        }
    }

    /**
     * A size of 0 by 0 is forwarded to the cache lookup.
     */
    fun hasAd(slotId: Int): Boolean {
        val w = 0
        val h = 0
        return hasAdWithSize(slotId, w, h)
    }

    /**
     * Entries are merged in bidding, bottom, price order, and the method returns true at the first
     * one the cache reports as loaded. A missing slot leaves the list empty and gives false.
     */
    fun hasAdWithSize(
        slotId: Int,
        adWidth: Int,
        adHeight: Int,
    ): Boolean {
        // Retrieve the ad information for the given slotId
        val slot = SlotCacheManager.getInstance().findSlot(slotId)
        // Collect the ads of all three groups of the slot
        val waterFall = mutableListOf<AdConfig?>()
        slot?.biddingAD?.waterfall?.let {
            waterFall.addAll(it)
        }
        slot?.bottomAD?.waterfall?.let {
            waterFall.addAll(it)
        }
        slot?.priceAD?.waterfall?.let {
            waterFall.addAll(it)
        }
        // Any loaded ad of the groups counts
        waterFall.forEach { adData ->
            val isLoaded = AdFlyweightCache.getInstance().isLoaded(adData?.adId, adWidth, adHeight)
            if (isLoaded) return true
        }
        return false
    }

    fun canShowAd(slotId: Int): Boolean {
        val w = 0
        val h = 0
        return canShowAdWithSize(slotId, w, h)
    }

    /**
     * Same merge as hasAdWithSize, but it answers true as soon as any entry is reported as still
     * loading, not loaded.
     */
    fun canShowAdWithSize(
        slotId: Int,
        adWidth: Int,
        adHeight: Int,
    ): Boolean {
        // Retrieve the ad information for the given slotId
        val slot = SlotCacheManager.getInstance().findSlot(slotId)
        // Collect the ads of all three groups of the slot
        val waterFall = mutableListOf<AdConfig?>()
        slot?.biddingAD?.waterfall?.let {
            waterFall.addAll(it)
        }
        slot?.bottomAD?.waterfall?.let {
            waterFall.addAll(it)
        }
        slot?.priceAD?.waterfall?.let {
            waterFall.addAll(it)
        }
        // Any loading ad of the groups counts
        waterFall.forEach { adData ->
            val isLoading = AdFlyweightCache.getInstance().isLoading(adData?.adId, adWidth, adHeight)
            if (isLoading) return true
        }
        return false
    }

    /**
     * Every entry is refreshed with the same size and reports to one shared collector, so results
     * come back through a single listener object. An empty list creates the collector with a count
     * of 0 and starts no refresh.
     */
    fun loadAdList(
        slotId: Int,
        adReqKey: Int,
        adDataList: List<AdConfig>,
        parallelAdFlyweightCallback: AdLoadedListener,
        adWidth: Int,
        adHeight: Int,
    ) {
        // The collector is told how many results to expect, which is the number of list entries,
        // each sent one refresh below.
        val collector = AdBatchCollector(parallelAdFlyweightCallback, adDataList.size)
        for (ad in adDataList) {
            AdFlyweightCache.getInstance().refreshAd(
                AdSlotInfo(
                    slotId,
                    AdPlatformRegistry.getPlatform(ad.platformId),
                    ad.adId,
                    ad.model,
                ),

                collector,
                adWidth,
                adHeight,
            )
        }
    }

    /**
     * SYNCHRONIZED lazy creates exactly one AdLoader even under concurrent first access. Every
     * accessor here returns that same object. The JvmName names give Java callers distinct method
     * names.
     */
    companion object {
        @JvmStatic
        val instance: AdLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdLoader()
        }
        val lazyInstance: AdLoader get() = instance
        @JvmName("instanceOf") fun getInstance(): AdLoader = instance
        @JvmName("lazyInstanceOf") fun getLazyInstance(): AdLoader = instance
        fun get(): AdLoader = instance
    }

    /**
     * The call to requestAd passes no callback and uses GlobalScope, so the load and selection run
     * but the chosen session is handed to no one.
     */
    fun showAd(
        slotId: Int,
        adWidth: Int = 0,
        adHeight: Int = 0,
    ) {
        LogManager.getLogger(StringDecoder.decode("", "")).d(TextAppender.appendTextAndInt("", "", StringBuilder(), slotId))
        requestAd(slotId, adWidth, adHeight)
    }

    /** Loads the slot ahead of its show (no callback). */
    fun preloadAd(slotId: Int, adWidth: Int = 0, adHeight: Int = 0) = showAd(slotId, adWidth, adHeight)

    /** Loads the banner slot at the given size ahead of its show. */
    fun showBanner(slotId: Int, adWidth: Int, adHeight: Int) = showAd(slotId, adWidth, adHeight)

    /**
     * adPosition is passed on as the slotId.
     */
    fun showAdWithDefaults(adPosition: Int, adWidth: Int = 0, adHeight: Int = 0) = showAd(adPosition, adWidth, adHeight)

    /**
     * Plain forwarding: the same defaults as requestAd, with adPosition used as the slotId.
     */
    fun requestAdWithDefaults(
        adPosition: Int,
        adWidth: Int = 0,
        adHeight: Int = 0,
        callback: AdCallback? = null,
        scope: CoroutineScope = GlobalScope,
    ) = requestAd(adPosition, adWidth, adHeight, callback, scope)

    fun requestSizedAd(slotId: Int, adWidth: Int, adHeight: Int, callback: AdCallback?, scope: CoroutineScope = GlobalScope) =
        requestAd(slotId, adWidth, adHeight, callback, scope)

    fun loadAd(slotId: Int, adWidth: Int = 0, adHeight: Int = 0, callback: AdCallback? = null, scope: CoroutineScope = GlobalScope) =
        requestAd(slotId, adWidth, adHeight, callback, scope)

    /**
     * Delegates entirely to AdRegistry.preloadDefaultAd. No state of this class is touched.
     */
    fun releaseAds() {
        AdRegistry.preloadDefaultAd()
    }
}
