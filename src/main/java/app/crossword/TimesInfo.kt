package app.crossword

import ads.feed.Formatting
import app.util3.StringDecoder
import format.CharAppender

data class TimesInfo(
    val freeTimes: Int,
    val awardedTimes: Int,
    val increaseTimes: Int,
    val passTimes: Int,
) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        Formatting.appendInt(builder, freeTimes, "", "")
        Formatting.appendInt(builder, awardedTimes, "", "")
        Formatting.appendInt(builder, increaseTimes, "", "")
        return CharAppender.appendIntAndChar(builder, passTimes, ')')
    }
}
