/*
 * Holds a mutable name and an epoch-millisecond timestamp. Its toString joins a decoded prefix,
 * the name, the timestamp and a closing parenthesis.
 */
package app.battery6

import ads.feed.StringTextAppender
import app.util3.StringDecoder

data class SelectedDate(
    var cdName: String,
    var cdDate: Long // timestamp in milliseconds
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        StringTextAppender.append(builder, cdName, "", "")
        return builder.append(cdDate).append(')').toString()
    }
}
