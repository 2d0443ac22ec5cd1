/*
 * Keeps daily counts in the key-value store, using keys built from format strings decoded once
 * when the object is first used and from AppContextHolder's start of the current day. Each
 * increment calls the matching getter and then writes one more under the same key it read.
 */
package app.cluster

import kvstore.KeyValueStore as KeyValueStore2
import app.util3.StringDecoder

/**
 * Per-day counters kept in the key-value store, keyed by the start of the
 * current day. Covers a total, per-platform, per-slot and per-(platform, slot)
 * count. Each increment reads the current value and stores it plus one.
 */
object DailyCounter {

    /**
     * Filled by String.format with platform id, day start and slot id, in that order.
     */
    @JvmField
    val platformSlotFormat = StringDecoder.decode("", "")
    /**
     * Filled by String.format with platform id, then day start.
     */
    @JvmField
    val platformFormat = StringDecoder.decode("", "")
    /**
     * Appended after the day start to form the total key.
     */
    @JvmField
    val totalKey = StringDecoder.decode("", "")
    /**
     * Placed between the day start and the numeric slot id.
     */
    @JvmField
    val slotKey = StringDecoder.decode("", "")

    /**
     * A key not yet written reads as 0, so each new day starts from zero.
     */
    fun getTotalCount(): Int =
        KeyValueStore2.getInstance()
            .getInt(AppContextHolder.getInstance().startOfDay(System.currentTimeMillis()).toString() + totalKey, 0)

    fun getPlatformCount(platformId: Int): Int =
        KeyValueStore2.getInstance()
            .getInt(
                String.format(
                    platformFormat,
                    platformId,
                    AppContextHolder.getInstance().startOfDay(System.currentTimeMillis())
                ),
                0
            )

    /**
     * Unlike getSlotCount, the slot id here is a String.
     */
    fun getPlatformSlotCount(platformId: Int, slotId: String): Int =
        KeyValueStore2.getInstance()
            .getInt(
                String.format(
                    platformSlotFormat,
                    platformId,
                    AppContextHolder.getInstance().startOfDay(System.currentTimeMillis()),
                    slotId
                ),
                0
            )

    /**
     * With a day start of 1700000000000 and slot 5, the key is that number, then slotKey, then 5.
     */
    fun getSlotCount(slotId: Int): Int =
        KeyValueStore2.getInstance()
            .getInt(AppContextHolder.getInstance().startOfDay(System.currentTimeMillis()).toString() + slotKey + slotId, 0)

    /**
     * A stored 4 becomes 5, and an absent key becomes 1.
     */
    fun incrementTotal() {
        val current = getTotalCount()
        KeyValueStore2.getInstance()
            .putInt(AppContextHolder.getInstance().startOfDay(System.currentTimeMillis()).toString() + totalKey, current + 1)
    }

    fun incrementPlatform(platformId: Int) {
        val current = getPlatformCount(platformId)
        KeyValueStore2.getInstance()
            .putInt(
                String.format(
                    platformFormat,
                    platformId,
                    AppContextHolder.getInstance().startOfDay(System.currentTimeMillis())
                ),
                current + 1
            )
    }

    fun incrementPlatformSlot(platformId: Int, slotId: String) {
        val current = getPlatformSlotCount(platformId, slotId)
        KeyValueStore2.getInstance()
            .putInt(
                String.format(
                    platformSlotFormat,
                    platformId,
                    AppContextHolder.getInstance().startOfDay(System.currentTimeMillis()),
                    slotId
                ),
                current + 1
            )
    }

    fun incrementSlot(slotId: Int) {
        val current = getSlotCount(slotId)
        KeyValueStore2.getInstance()
            .putInt(AppContextHolder.getInstance().startOfDay(System.currentTimeMillis()).toString() + slotKey + slotId, current + 1)
    }
}
