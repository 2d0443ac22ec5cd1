/*
 * Saves the app and config into a shared holder; applyStrategy later reads that context for
 * gathering, so init is expected to run first.
 */
package app.cluster

import android.app.Application
import com.b.w.core.detail.GatherEntry

class AppConductImpl : AppConduct {
    override fun applyStrategy(strategy: String) {
        // The strategy is handed over before gathering starts.
        StrategyManager.getLazyInstance().setStrategy(strategy)
        GatherEntry.init(AppContextHolder.appContext)
    }

    override fun init(
        application: Application,
        clusterConfig: ClusterConfig
    ) {
        AppContextHolder.appContext = application
        AppContextHolder.config = clusterConfig
    }
}
