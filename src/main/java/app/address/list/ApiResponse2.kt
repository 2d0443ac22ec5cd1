/*
 * Wraps a nullable response code, message and RegionPoint payload, rendered as one line by a
 * hand-built toString.
 */
package app.address.list

import ads.feed.Formatting
import app.util3.StringDecoder as Strings

data class ApiResponse2(
    val code: Int?,
    val msg: String?,
    val data: RegionPoint?
) {
    override fun toString(): String {
        // Labels and separators are decoded from encoded strings
        val builder = StringBuilder()
        builder.append(Strings.decode("", ""))
        builder.append(code)
        builder.append(Strings.decode("", ""))
        Formatting.appendField(builder, msg, "", "")
        // A null data appends the text null just before the closing parenthesis.
        return builder.append(data).append(')').toString()
    }
}
