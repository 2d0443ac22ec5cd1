/*
 * Aggregates the results of listSize parallel ad loads into a single call on the wrapped listener,
 * using a failure counter and a delivered flag.
 */
package ads.load

import ad.flyweight.AbstractAdSession
import ad.flyweight.AdInstance
import ad.flyweight.AdLoadedListener
import ad.flyweight.ErrorAdInstance
import app.error.ErrorCode8001
import app.logging.LogManager as Logger
import app.util3.StringDecoder

//Relays the first successful ad,
//or an error once every ad in the list has failed
class AdBatchCollector(
    private val parallelAdFlyweightCallback: AdLoadedListener,
    private val listSize: Int,
) : AdLoadedListener {
    /**
     * Counts failures only; successes never increase it.
     */
    private var count = 0
    private var delivered = false
    override fun onAdLoaded(adFlyweight: AdInstance?) {
        // Any other result, including null, is treated as a failure.
        if (adFlyweight is AbstractAdSession) {//on success
            if (!delivered) {//this is the first successful ad
                Logger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + count + '.')
                parallelAdFlyweightCallback.onAdLoaded(adFlyweight)
                // Set after relaying, so later successes are only logged.
                delivered = true
            } else {
                Logger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
            }
        } else {//on failure
            Logger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + ++count + ',')
            // With listSize 3, the sequence fail, success, fail leaves count at 2, so no error
            // follows the delivered success; three failures send the error once.
            if (count == listSize) {
                Logger.forTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""))
                parallelAdFlyweightCallback.onAdLoaded(ErrorAdInstance(ErrorCode8001()))
            }
        }
    }

}
