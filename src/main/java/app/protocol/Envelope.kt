package app.protocol

import ads.feed.Formatting
import ads.feed.TextFormatting
import app.util3.StringDecoder as Strings

data class Envelope(val code: Int, val msg: String, val data: Timestamp?) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(Strings.decode("", ""))
        Formatting.appendIntCode(sb, code, "", "")
        TextFormatting.appendText(sb, msg, "", "")
        sb.append(data)
        sb.append(')')
        return sb.toString()
    }
}
