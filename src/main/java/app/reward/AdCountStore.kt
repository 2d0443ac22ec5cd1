/*
 * Keeps an ad view counter per time bucket in Prefs2.KeyValueStore2, keyed by keyPrefix plus
 * startOfHour of the current server time, so a new bucket starts from the default 0. Each method
 * reads the server time itself to build the key, and the increment and reduce methods read the
 * current count through getAdViewCount before writing it back.
 */
package app.reward

import app.protocol.ConfigRepository.TimeHelper
import app.util2.startOfHour
import app.util3.StringDecoder

object AdCountStore {
    val instance: AdCountStore get() = this
    @JvmField
    val keyPrefix = StringDecoder.decode("")

    // Callers also read and write it as the property adViewCount.
    var adViewCount: Int
        @JvmName("adViewCountOf") get() = getAdViewCount()
        @JvmName("adViewCountTo") set(value) = setAdViewCount(value)

    /**
     * Returns 0 when nothing is stored yet under the current bucket's key.
     */
    fun getAdViewCount(): Int {
        val currentTime = TimeHelper.currentServerTime()
        return Prefs2.KeyValueStore2.getInstance()
            .getInt(
                keyPrefix + startOfHour(currentTime),
                0
            )
    }

    fun setAdViewCount(adViewCount: Int) {
        val currentTime = TimeHelper.currentServerTime()
        Prefs2.KeyValueStore2.getInstance().putInt(
            keyPrefix + startOfHour(currentTime),
            adViewCount
        )
    }

    fun incrementAdViewCount() {
        val currentTime = TimeHelper.currentServerTime()
        Prefs2.KeyValueStore2.getInstance().putInt(
            keyPrefix + startOfHour(currentTime),
            getAdViewCount() + 1
        )
    }

    /**
     * Clamps at zero: a stored 3 minus consumeAdSize 5 stores 0, not -2.
     */
    fun reduceAdViewCount(consumeAdSize: Int) {
        val currentTime = TimeHelper.currentServerTime()
        Prefs2.KeyValueStore2.getInstance().putInt(
            keyPrefix + startOfHour(currentTime),
            Math.max(getAdViewCount() - consumeAdSize, 0)
        )
    }
}
