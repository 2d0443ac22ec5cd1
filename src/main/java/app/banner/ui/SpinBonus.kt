package app.banner.ui

import ads.feed.Formatting.NumberTextAppender
import app.util3.StringDecoder
import format.CharAppender

data class SpinBonus(
    val freeTimes: Int,
    val increaseTimes: Int,
    val awardedTimes: Int,
) {
    // The label texts are produced by the string decoder helpers.
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        NumberTextAppender.append(builder, freeTimes, "", "")
        NumberTextAppender.append(builder, increaseTimes, "", "")
        return CharAppender.appendAndBuild(builder, awardedTimes, ')')
    }
}
