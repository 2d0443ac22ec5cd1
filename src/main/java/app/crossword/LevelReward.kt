/*
 * Holds one crossword level's number, answer status and milestone flag, with a toString that joins
 * these fields into one string through shared text helpers.
 */
package app.crossword

import ads.feed.Formatting
import app.util.TextBuilders
import app.util3.StringDecoder

data class LevelReward(
    val levelInt: Int,
    val levelStatus: Status,
    val isMilestone: Boolean,
) {

    enum class Status { UNANSWERED, CURRENT, ANSWERED }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        Formatting.appendInt(builder, levelInt, "", "")
        // Status is appended by its enum name, then the helper adds the milestone flag and a
        // closing ')' and returns the finished string.
        return TextBuilders.appendBoolAndChar(
            builder.append(levelStatus).append(StringDecoder.decode("", "")),
            isMilestone,
            ')'
        )
    }
}
