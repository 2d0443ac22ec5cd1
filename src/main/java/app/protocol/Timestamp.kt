/*
 * Wraps a single Long timestamp and prints it after a decoded prefix, closed by a parenthesis.
 */
package app.protocol

import app.util3.StringDecoder as Strings

data class Timestamp(val timestamp: Long) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(Strings.decode("", ""))
        sb.append(timestamp)
        sb.append(')')
        return sb.toString()
    }
}
