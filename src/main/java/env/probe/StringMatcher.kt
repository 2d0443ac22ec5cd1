package env.probe

import app.util3.StringDecoder

/** Tells whether an address has a (hidden) prefix and holds a (hidden) part. */
object StringMatcher {
    /**
     * True when [text] starts with the text hidden by ([prefixKey], [prefixSalt]) and [other] contains
     * the text hidden by ([partKey], [partSalt]); both compared with [ignoreCase].
     */
    @JvmStatic
    fun matches(
        prefixKey: String, prefixSalt: String, text: String,
        partKey: String, partSalt: String, other: String,
        ignoreCase: Boolean,
    ): Boolean = text.startsWith(StringDecoder.decode(prefixKey, prefixSalt), ignoreCase) &&
        other.contains(StringDecoder.decode(partKey, partSalt), ignoreCase)
}
