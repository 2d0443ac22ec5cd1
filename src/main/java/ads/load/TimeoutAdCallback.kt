/*
 * Adds a main-thread timer, started at construction, to AdCallback; whichever comes first, the
 * result or the timer, decides which subclass hook runs.
 */
package ads.load

import ad.flyweight.AdInstance
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.log.Logger
import app.util3.StringDecoder

//Fails once the timeout passes without a response
//results that arrive after the timeout are ignored
abstract class TimeoutAdCallback @JvmOverloads constructor(timeMills: Long = 7000) : AdCallback {
    /**
     * Bound to the main looper, so the timeout is handled on the main thread.
     */
    private val timeoutHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (!responded) {
                Logger.log(StringDecoder.decode("", ""))
                onFailure()
            }
            // Set even when a response already came, which then has no further effect.
            timedOut = true
        }
    }
    private var responded = false
    private var timedOut = false

    init {
        // The countdown starts when the object is built, 7000 ms by default.
        timeoutHandler.sendEmptyMessageDelayed(1, timeMills)
    }

    /**
     * Also callable directly to stop the timer without reporting a result.
     */
    fun cancelTimeout() {
        responded = true
        timeoutHandler.removeMessages(1)
    }

    override fun onAdLoaded(adFlyweight: AdInstance) {
        Logger.log(StringDecoder.decode("", "") + adFlyweight)
        cancelTimeout()
        // A result arriving after the timeout triggers neither hook.
        if (!timedOut) onAdReady(adFlyweight)
    }

    override fun onAdFailed() {
        Logger.log(StringDecoder.decode("", ""))
        cancelTimeout()
        if (!timedOut) onFailure()
    }

    abstract fun onAdReady(adFlyweight: AdInstance)

    abstract fun onFailure()

}
