/*
 * Entry point for the SDK. It passes initialization and strategy switching to the AppConductProxy
 * singleton. It also registers content init tasks and ad loaders in AdRegistry, keyed by platform
 * id.
 */
package app.cluster

import ad.flyweight.AdLoader
import ad.flyweight.AdRegistry
import android.app.Application

/**
 * SDK外部调用入口
 */
object ClusterFacade {

    private var initialized = false

    @JvmStatic
    fun init(application: Application, clusterConfig: ClusterConfig) {
        // Only the first init call takes effect; later calls return before reaching the proxy.
        if (initialized) return
        initialized = true

        val deviceImpl = AppConductProxy.getInstance()
        deviceImpl.init(application,clusterConfig)
    }

    /**
     * 设置全局策略
     */
    @JvmStatic
    fun switchStrategy(strategy: String) {
        val deviceImpl = AppConductProxy.getInstance()
        deviceImpl.applyStrategy(strategy)
    }


    /**
     * StrategyManager.activatePlatforms later looks up the tasks registered here by the same
     * platform id and starts them.
     */
    fun registerContent(platformId: Int,contentWorkshop : InitTasks.BaseInitTask){
        AdRegistry.registerContentWorkshop(platformId,contentWorkshop)
    }

    fun <T> registerAd(platformId: Int, adWorkshop: AdLoader) {
        AdRegistry.registerAdWorkshop(platformId,adWorkshop)
    }
}
