/*
 * Resolves the ad strategy config that decides which platforms are active, and starts each listed
 * platform's registered init task. Unless the external defaultStrategy flag is set, resolveConfig
 * prefers the config held in memory, then one restored from the key-value store. Otherwise it
 * falls back to a cached or freshly parsed strategy from the privacy config. setStrategy parses a
 * new strategy, makes it current, activates its platforms and persists the raw string so later
 * resolutions can restore it.
 */
package app.cluster

import ad.flyweight.AdRegistry
import ad.response.AdConfig2
import ads.feed.Formatting as MessageBuilder
import ad.response.parse as parseStrategy
import app.util3.StringDecoder
import app.cluster.AppContextHolder as ClusterExternalConfig
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import app.logging.LogManager as Logger
import kvstore.KeyValueStore as KeyValueStore2

class StrategyManager {

    companion object {
        /**
         * Created on first access; SYNCHRONIZED makes concurrent first calls share one instance.
         */
        val lazyInstance: StrategyManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            StrategyManager()
        }

        fun getInstance(): StrategyManager = lazyInstance
        @JvmName("lazyInstanceOf") fun getLazyInstance(): StrategyManager = lazyInstance
    }


    /**
     * Set by setStrategy or restored from storage; consulted only while defaultStrategy is false.
     */
    private var currentConfig: AdConfig2? = null

    /**
     * Parsed from the privacy config's strategy and reused once non-null.
     */
    private var defaultConfig: AdConfig2? = null
    // 全局策略的存储键
    private val strategyKey = StringDecoder.decode("", "")


    /**
     * Returns null when no config resolves or the code has no entry in platformInfo; resolving may
     * also start platforms as a side effect.
     */
    fun getPlatformStrategy(platformCode: Int): String? {

        val config = resolveConfig()

        //获取某个平台的策略
        val strategy = config?.platformInfo?.get(platformCode)

        Logger.forTag(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + strategy)
        return strategy
    }




    fun resolveConfig(): AdConfig2? {

        val defaultStrategy = ClusterExternalConfig.getConfigOrDefault().defaultStrategy
        // When defaultStrategy is true, stored and current strategies are skipped and only the
        // privacy config's strategy is used.
        if (!defaultStrategy) {
            // ── 已有缓存，直接返回 ──
            if (currentConfig != null) {
                activatePlatforms(currentConfig!!.slotIds)
                return currentConfig
            }

            // ── 内存为空，从本地存储恢复 ──
            val saved = KeyValueStore2.getInstance().getString(strategyKey, "")
            // If parseStrategy returns null here, null is returned without trying the default
            // config.
            if (!saved.isNullOrEmpty()) {
                currentConfig = parseStrategy(saved)
                activatePlatforms(currentConfig?.slotIds)
                Logger.forTag(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + currentConfig)
                return currentConfig
            }
        }

        // A cached default is returned without calling activatePlatforms again.
        if (defaultConfig!=null) {
            return defaultConfig
        }

        val strategy = ClusterExternalConfig.getConfigOrDefault().privacyConfig.getStrategy()

        // If parsing yields null, defaultConfig stays null and the privacy strategy is parsed
        // again on the next call.
        if (!strategy.isNullOrEmpty()) {

            defaultConfig = parseStrategy(strategy)

            activatePlatforms(defaultConfig?.slotIds)
            Logger.forTag(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + defaultConfig)
            return defaultConfig
        }

        return null
    }

    /**
     * Missing tasks are only logged. Unfinished tasks are started with the application context,
     * which must already be set or the !! throws.
     */
    fun activatePlatforms(platformList: List<Int>?) {
        if (platformList != null) {
            for (platform in platformList) {
                val workshop: InitTasks.BaseInitTask? = AdRegistry.getContentWorkshop(platform)
                if (workshop==null) {
                    Logger.forTag(StringDecoder.decode("", "")).e(MessageBuilder.build("", "", StringBuilder(), platform))
                } else if (!workshop.isSecondStageDone() || !workshop.isSecondStageDone()) {
                    Logger.forTag(StringDecoder.decode("", "")).e(MessageBuilder.build("", "", StringBuilder(), platform))

                    val context = ClusterExternalConfig.appContext!!

                    workshop.start(context)
                }
            }
        }
    }



    //设置全局策略
     fun setStrategy(strategy:String) {
            val config = parseStrategy(strategy)
            // An unparsable strategy leaves currentConfig and the stored value unchanged.
            if (config != null) {
                currentConfig = config
                activatePlatforms(currentConfig!!.slotIds)
                // Persisting the raw string lets resolveConfig rebuild currentConfig when memory
                // is empty.
                KeyValueStore2.getInstance().putString(strategyKey, strategy)

                Logger.forTag(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + strategy)
            }else{
                Logger.forTag(StringDecoder.decode("", "")).e(StringDecoder.decode("", ""))
            }
    }

}
