/*
 * Resolves an ad configuration on the IO dispatcher as soon as an AdPreloader is built, then
 * records the outcome in state and loadedAd. While state is still STATE_IDLE, addListener queues
 * callers under a lock. Once loading ends, the queue is drained once and each listener gets
 * loadedAd, which is null on failure.
 */
package app.ads2

import ad.response.AdConfig2
import android.os.SystemClock
import app.cluster.StrategyManager
import app.logging.LogManager as Logger
import app.util3.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdPreloader {

    companion object {
        const val STATE_UNKNOWN = 9999
        const val STATE_IDLE = 0
        const val STATE_LOADED = 1
        const val STATE_FAILED = 2
    }

    /**
     * Stays null until loading finishes, and remains null when resolveConfig returns nothing.
     */
    var loadedAd: AdConfig2? = null
    val createdTime = SystemClock.elapsedRealtime()
    var state = STATE_IDLE
    private val listeners = CopyOnWriteArrayList<AdLoadListener>()

    init {
        GlobalScope.launch(Dispatchers.IO) {
            val tag = StringDecoder.decode("", "")
            Logger.tag(tag).info(StringDecoder.decode("", ""))
            val start = SystemClock.elapsedRealtime()
            // This call blocks the coroutine; the elapsed time logged below measures it.
            loadedAd = StrategyManager.lazyInstance.resolveConfig()
            if (null != loadedAd) {
                Logger.tag(tag).info(StringDecoder.decode("", "") +
                        (SystemClock.elapsedRealtime() - start) + StringDecoder.decode("", "") + loadedAd)
                state = STATE_LOADED
            } else {
                Logger.tag(tag).info(StringDecoder.decode("", "") +
                        (SystemClock.elapsedRealtime() - start) + StringDecoder.decode("", ""))
                state = STATE_FAILED
            }

            // a listener added while the strategy resolved is answered here, one added after it at once
            synchronized(listeners) { listeners.toList().also { listeners.clear() } }.forEach {
                it.onAdLoaded(loadedAd)
            }
        }
    }

    /**
     * Queues the listener only before loading finishes; afterwards it is called at once on the
     * caller's thread.
     */
    fun addListener(slotStrategyCallback: AdLoadListener) {
        synchronized(listeners) {
            if (state == STATE_IDLE) {
                listeners.add(slotStrategyCallback)
                return
            }
        }
        // Called outside the lock, so a slow listener does not hold up the drain.
        slotStrategyCallback.onAdLoaded(loadedAd)
    }
}
