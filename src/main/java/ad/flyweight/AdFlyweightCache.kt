/*
 * Keeps one shared AdInstance per platform ad id and size and hands it to callers through
 * AdLoadedListener. refreshAd first drops any entry that shouldEvict rejects, then either answers
 * from the cached session according to its state or calls loadFlyweight. loadFlyweight asks
 * getOrCreateFlyweight to build an instance from the AdLoader registered for the platform.
 * Failures at each stage are cached or delivered as ErrorAdInstance with a distinct error code. A
 * coroutine started in init sweeps the same ConcurrentHashMap with the same eviction rule.
 */
package ad.flyweight

import app.logging.LogManager as Logger
import android.os.SystemClock
import app.cluster.AppContextHolder
import app.error.AppError
import app.error.ErrorCode7001
import app.error.ErrorCode7002
import app.error.ErrorCode7003
import app.util3.StringDecoder as Strings
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor and getInstance give one cache per process.
 */
class AdFlyweightCache private constructor() {

    companion object {
        const val CLEANUP_INTERVAL_MS = 30000L
        /**
         * 50 * 60 * 1000 = 3,000,000 ms, compared against SystemClock.elapsedRealtime minus the
         * instance timestamp.
         */
        const val MAX_AGE_MS = 50 * 60 * 1000L

        /**
         * SYNCHRONIZED lazy builds the instance once even if getInstance is first called from
         * several threads. This matters because every construction launches its own sweeper in
         * init.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdFlyweightCache() }

        @JvmStatic
        fun getInstance(): AdFlyweightCache = instanceLazy.value
    }

    /**
     * Keys are platformAdId, width and height joined by underscores, for example "123_320_50". A
     * null id becomes "null_320_50" through toString().
     */
    private val adCache = ConcurrentHashMap<String, AdInstance?>()

    init {
        val mutex = Mutex()
        // The loop never ends, and it delays before each pass, so the first sweep runs 30 seconds
        // after construction.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                mutex.withLock {
                    while (true) {
                        delay(CLEANUP_INTERVAL_MS)
                        // Removing through the iterator of a ConcurrentHashMap does not throw
                        // ConcurrentModificationException when other threads write during the
                        // pass.
                        val iterator = adCache.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next()
                            // shouldEvict may destroy the instance before it is removed here.
                            if (shouldEvict(entry.value)) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when the entry should leave the cache and destroys some of those entries on the
     * way. A null entry is evicted with no other action. Example: timestamp 1,000,000 and
     * elapsedRealtime 4,000,000 give a difference of 3,000,000, which is at least MAX_AGE_MS, so
     * the instance is destroyed and evicted.
     */
    private fun shouldEvict(adFlyweight: AdInstance?): Boolean {
        if (adFlyweight == null) {
            return true
        }
        val isExpired = SystemClock.elapsedRealtime() - adFlyweight.getTimestamp() >= MAX_AGE_MS
        // Sessions in states 3 to 6 are evicted as well; only expired ads and state 5 get destroyed
        if (!isExpired && (adFlyweight !is AbstractAdSession || adFlyweight.state !in arrayOf(3, 4, 5, 6))) {
            return false
        }
        // A session that has not expired and is in state 3, 4 or 6 reaches this point and is
        // evicted without destroy(). Non-session instances reach it only when expired.
        if (isExpired || adFlyweight is AbstractAdSession && adFlyweight.state == 5) {
            Logger.forTag(Strings.decrypt("", "")).debug(Strings.decrypt("", "") + adFlyweight +
                    Strings.decrypt("", "") + adFlyweight.getAdType())
            adFlyweight.destroy()
        }
        return true
    }

    /**
     * Returns the cached entry if the key exists. Otherwise it builds one and caches either the
     * instance or an ErrorAdInstance, so a failing id keeps returning that error entry until it is
     * removed.
     */
    private fun getOrCreateFlyweight(adInfo: AdRequest): AdInstance? {
        val cacheKey = adInfo.platformAdId.toString() +
                "_${adInfo.adWidth}" + "_${adInfo.adHeight}"
        if (adCache.containsKey(cacheKey).not()) {
            val controller: AdLoader? = AdRegistry
                .getAdWorkshop(adInfo.platformInfo?.platformId)
            if (controller == null) {
                Logger.forTag(Strings.decrypt("", ""))
                    .error(Strings.decrypt("", "") + adInfo.platformInfo?.platformId)
                adCache[cacheKey] = ErrorAdInstance(ErrorCode7001())
            } else {
                // The loader is asked to load when either flag is false. The `!!` throws if
                // AppContextHolder.context is null.
                if (!controller.isPreloaded || !controller.isLoaded) {
                    controller.requestLoad(AppContextHolder.context!!)
                }
                Logger.forTag(Strings.decrypt("", ""))
                    .info(Strings.decrypt("", "") + controller::class.simpleName)
                // A missing loader yields ErrorCode7001, and a null from createAd yields
                // ErrorCode7002.
                val adInstance: AdInstance? = controller.createAd(adInfo)
                if (adInstance == null) {
                    Logger.forTag(Strings.decrypt("", ""))
                        .error(Strings.decrypt("", "") + adInfo.modelId)
                    adCache[cacheKey] = ErrorAdInstance(ErrorCode7002())
                } else {
                    adCache[cacheKey] = adInstance
                    Logger.forTag(Strings.decrypt("", "")).info(Strings.decrypt("", "") +
                            adInstance::class.simpleName + Strings.decrypt("", "") + adInfo)
                }
            }
        }
        return adCache[cacheKey]
    }

    /**
     * Reads the cached entry without an eviction check, so an expired entry still counts until the
     * next sweep. An absent key gives false.
     */
    fun isLoaded(platformAdId: String?, adWidth: Int, adHeight: Int): Boolean {
        val key = platformAdId.toString() + "_$adWidth" + "_$adHeight"
        val adInstance = adCache[key]
        return adInstance != null && adInstance.getAdType() == 2
    }

    /**
     * Same lookup as isLoaded, but it checks for type code 1 instead of 2.
     */
    fun isLoading(platformAdId: String?, adWidth: Int, adHeight: Int): Boolean {
        val key = platformAdId.toString() + "_$adWidth" + "_$adHeight"
        val adInstance = adCache[key]
        return adInstance != null && adInstance.getAdType() == 1
    }

    private fun loadFlyweight(adTrackData: AdSlotInfo,
                              flyweightCallback: AdLoadedListener?,
                              adWidth: Int,
                              adHeight: Int): AdInstance? {
        // modelId must be numeric text, or toInt throws. The result becomes the request's fourth
        // argument.
        val platformId: Int? = adTrackData.modelId?.toInt()
        val adRequest = AdRequest(adTrackData.slotId,
            adTrackData.platformInfo,
            adTrackData.platformAdId,
            platformId, "", adWidth, adHeight)
        val adFlyweight: AdInstance? = getOrCreateFlyweight(adRequest)
        // A session gets a LoadCallbackAdapter and is started. Any other instance is delivered to
        // the listener at once.
        when {
            adFlyweight == null -> {
                flyweightCallback?.onAdLoaded(ErrorAdInstance(ErrorCode7003()))
            }
            adFlyweight is AbstractAdSession -> {
                adFlyweight.addLoadCallback(LoadCallbackAdapter(flyweightCallback, adFlyweight))
                adFlyweight.start()
            }
            else -> {
                flyweightCallback?.onAdLoaded(adFlyweight)
            }
        }
        // Writes the result back under the same key that getOrCreateFlyweight used.
        val key = adTrackData.platformAdId.toString() + "_$adWidth" + "_$adHeight"
        adCache[key] = adFlyweight
        return adFlyweight
    }

    fun refreshAd(adTrackData: AdSlotInfo,
                  adFlyweightCallback: AdLoadedListener,
                  adWidth: Int,
                  adHeight: Int) {
        val key = adTrackData.platformAdId.toString() + "_$adWidth" + "_$adHeight"
        // The eviction check runs before the lookup, so an expired session or one in states 3 to 6
        // is destroyed or dropped and then reloaded through the null branch.
        if (shouldEvict(adCache[key])) {
            adCache.remove(key)
        }
        val adFlyweight: AdInstance? = adCache[key]
        if (adFlyweight == null) { // 没有可用广告
            Logger.forTag(Strings.decrypt("", "")).info(Strings.decrypt("", "") + key)
            loadFlyweight(adTrackData, adFlyweightCallback, adWidth, adHeight)
        } else if (adFlyweight is AbstractAdSession) {
            Logger.forTag(Strings.decrypt("", "")).info(Strings.decrypt("", "") + key +
                    Strings.decrypt("", "") + adFlyweight.state)
            when (adFlyweight.state) {
                0 -> { // 初始化
                    adFlyweight.addLoadCallback(ReloadCallbackAdapter(
                        adFlyweightCallback, adFlyweight))
                    adFlyweight.start()
                }
                1 -> { // 广告加载中
                    adFlyweight.addLoadCallback(PassThroughCallbackAdapter(
                        adFlyweightCallback, adFlyweight))
                }
                2 -> { // 广告已准备好
                    adFlyweightCallback.onAdLoaded(adFlyweight)
                }
                // Drops the entry and builds a fresh one, as for an evicted entry.
                3, 4 -> {
                    adCache.remove(key)
                    loadFlyweight(adTrackData, adFlyweightCallback, adWidth, adHeight)
                }
                5, 6 -> {
                    adCache.remove(key)
                    loadFlyweight(adTrackData, adFlyweightCallback, adWidth, adHeight)
                }
            }
        } else {
            // A cached non-session instance, such as an ErrorAdInstance, is logged and still
            // passed to the listener.
            Logger.forTag(Strings.decrypt("", "")).error(Strings.decrypt("", "") + key +
                    Strings.decrypt("", "") + adFlyweight)
            adFlyweightCallback.onAdLoaded(adFlyweight)
        }
    }

    /**
     * Turns a session's load outcome into a single onAdLoaded call. A failure is wrapped in
     * ErrorAdInstance, and onAdDismissed delivers the session itself. The listener may be null
     * here, because loadFlyweight accepts one.
     */
    private class LoadCallbackAdapter(
        private val flyweightCallback: AdLoadedListener?,
        private val adInstance: AdInstance
    ) : AdErrorListener {

        override fun onAdFailed(adError: AppError) {
            flyweightCallback?.onAdLoaded(ErrorAdInstance(adError))
        }

        override fun onAdDismissed() {
            flyweightCallback?.onAdLoaded(adInstance)
        }
    }

    /**
     * Used for a session started again from state 0. It forwards results the same way, with a
     * non-null listener.
     */
    private class ReloadCallbackAdapter(
        private val flyweightCallback: AdLoadedListener,
        private val adInstance: AdInstance
    ) : AdErrorListener {

        override fun onAdFailed(adError: AppError) {
            flyweightCallback.onAdLoaded(ErrorAdInstance(adError))
        }

        override fun onAdDismissed() {
            flyweightCallback.onAdLoaded(adInstance)
        }
    }

    /**
     * Attached to a session that is already loading, so the caller gets the result of the load in
     * progress instead of starting another.
     */
    private class PassThroughCallbackAdapter(
        private val flyweightCallback: AdLoadedListener,
        private val adInstance: AdInstance
    ) : AdErrorListener {

        override fun onAdFailed(adError: AppError) {
            flyweightCallback.onAdLoaded(ErrorAdInstance(adError))
        }

        override fun onAdDismissed() {
            flyweightCallback.onAdLoaded(adInstance)
        }
    }
}
