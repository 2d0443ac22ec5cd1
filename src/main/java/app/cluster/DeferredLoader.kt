package app.cluster

import analytics.AnalyticsSink
import app.log.Logger
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.util3.StringDecoder
import env.probe.AdConfig

/**
 * Base for components with a one-time setup step and a one-time load step,
 * both posted to the main thread.
 */
abstract class DeferredLoader {

    private var prepared: Boolean = false
    private var initialized: Boolean = false

    /**
     * Posts onSetup() to the main thread the first time it is called, and posts
     * onLoad() once the first time checkAvailable() returns true. Each post is logged
     * with the time it took.
     */
    fun ensureLoaded(ctx: Context) {
        if (!prepared) {
            val startTime = SystemClock.elapsedRealtime()
            Handler(Looper.getMainLooper()).post { onSetup(ctx) }
            Logger.log("${getLogTag()}${StringDecoder.decode("", "")}${SystemClock.elapsedRealtime() - startTime}${StringDecoder.decode("", "")}")
            prepared = true
        }
        if (!initialized && checkAvailable()) {
            val startTime = SystemClock.elapsedRealtime()
            Handler(Looper.getMainLooper()).post { onLoad(ctx) }
            Logger.log("${getLogTag()}${StringDecoder.decode("", "")}${SystemClock.elapsedRealtime() - startTime}${StringDecoder.decode("", "")}")
            initialized = true
        }
    }

    /**
     * One-time setup, run on the main thread. Does nothing by default.
     */
    open fun onSetup(ctx: Context) {}

    /**
     * One-time load, run on the main thread once checkAvailable() is true.
     */
    abstract fun onLoad(ctx: Context)

    /**
     * Flushes the sink, then reports whether loading is enabled.
     */
    fun checkAvailable(): Boolean {
        AnalyticsSink.getInstance().flush()
        return AdConfig.isEnabled()
    }

    abstract fun getLogTag(): String

    /**
     * Strategy string for this loader's platform id, if any.
     */
    fun getKeyName(): String? {
        return StrategyManager.getLazyInstance().getPlatformStrategy(getPlatformId())
    }

    abstract fun getPlatformId(): Int

    fun isInitialized(): Boolean = initialized
    fun isPrepared(): Boolean = prepared
}
