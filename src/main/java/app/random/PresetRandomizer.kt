/*
 * Holds decoded key and value strings, a fixed list of preset profiles, and random helpers that
 * pick one or several presets or split a total into random positive parts. All values are decoded
 * once, when the object is first used, and the helpers keep no state of their own.
 */
package app.random

import app.util3.StringDecoder.decode
import kotlin.random.Random

object PresetRandomizer {
    @JvmField val AVATAR_KEY = decode("", "")
    @JvmField val CASH_KEY = decode("", "")
    @JvmField val TIME_KEY = decode("", "")
    @JvmField val COPY_KEY = decode("", "")
    @JvmField val NAME_KEY = decode("", "")

    @JvmField val AVATAR_VALUE = decode("", "")
    @JvmField val CASH_VALUE = decode("", "")
    @JvmField val NAME_VALUE = decode("", "")
    @JvmField val SET_AVATAR_KEY = decode("", "")

    /**
     * Has 31 profiles. The pickers below read this mutable list each time they are called.
     */
    @JvmField
    val PRESETS: ArrayList<UserProfile> = arrayListOf(
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
        UserProfile(decode("", ""), decode("", "")),
    )

    /**
     * 60 × 1000 = 60,000 milliseconds.
     */
    const val MINUTE_MILLIS = 60 * 1000L

    // Splits [price] into [amount] random positive parts that add up to it, in shuffled order;
    // empty when that is not possible.
    fun split(amount: Int, price: Long): ArrayList<Long> {
        var numberOfScoops = amount
        var flavorScoops = price

        // With a price below amount, not every part can be at least 1. An amount below 1 has no
        // parts.
        if (price < amount || numberOfScoops < 1) {
            return java.util.ArrayList()
        }

        var count = 0
        val flavors = LongArray(numberOfScoops)

        while (numberOfScoops > 1) {
            // Each part is drawn from 1 up to twice the average of what remains, minus one. This
            // keeps the remainder at least equal to the number of parts left, so limit is always 2
            // or more. Example: amount 3, price 10 gives limit 6 and a part from 1 to 5, say 4.
            // That leaves 6 over 2 parts, so limit is 6 again, say 5, which leaves 1.
            val limit = flavorScoops / numberOfScoops * 2
            flavors[count] = Random.nextLong(until = limit - 1) + 1

            flavorScoops -= flavors[count]
            count++
            numberOfScoops--
        }

        // The remainder becomes the last part, so the parts sum exactly to price.
        flavors[flavors.lastIndex] = flavorScoops

        return flavors.toCollection(java.util.ArrayList()).apply {
            shuffle()
        }
    }

    fun randomProfile(): UserProfile {
        return PRESETS[Random.nextInt(from = 0, until = PRESETS.size)]
    }

    fun randomPresets(amount: Int): ArrayList<UserProfile> {
        val presets = ArrayList<UserProfile>()

        // Takes distinct entries from a shuffled copy, leaving PRESETS unchanged. An amount above
        // the size returns every entry.
        presets.addAll(PRESETS.shuffled().take(amount))

        return presets
    }
}
