package ads.feed

import app.util3.StringDecoder

/**
 * The StringBuilder steps that the toString() methods of the data classes share.
 * A field step writes a value, then the (hidden) label of the next field;
 * a closing step writes the last value and its closing mark and gives back the text built.
 */
object Formatting {

    // Callers reach this object also as Formatting.StringTextAppender, Formatting.NumberTextAppender, X.CharAppender.
    @JvmStatic val StringTextAppender: Formatting get() = this
    @JvmStatic val NumberTextAppender: Formatting get() = this
    @JvmStatic val CharAppender: Formatting get() = this

    // --- field steps: value, then the hidden label ---

    @JvmStatic
    fun append(builder: StringBuilder, value: Any?, text: String, key: String) {
        builder.append(value)
        builder.append(StringDecoder.decode(text, key))
    }

    @JvmStatic
    fun appendValue(builder: StringBuilder, value: Any?, text: String, key: String) = append(builder, value, text, key)

    @JvmStatic
    fun appendInt(builder: StringBuilder, value: Int, text: String, key: String) = append(builder, value, text, key)

    @JvmStatic
    fun appendIntCode(builder: StringBuilder, value: Int, text: String, key: String) = append(builder, value, text, key)

    @JvmStatic
    fun appendNumber(builder: StringBuilder, value: Any?, text: String, key: String) = append(builder, value, text, key)

    @JvmStatic
    fun appendField(builder: StringBuilder, value: Any?, text: String, key: String) = append(builder, value, text, key)

    @JvmStatic
    fun appendString(builder: StringBuilder, value: Any?, text: String, key: String) = append(builder, value, text, key)

    @JvmStatic
    fun appendText(builder: StringBuilder, value: Any?, text: String, key: String) = append(builder, value, text, key)

    // --- closing steps: last value, closing mark, the whole text ---

    @JvmStatic
    fun append(builder: StringBuilder, value: Any?, end: Char): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    @JvmStatic
    fun appendChar(builder: StringBuilder, value: Any?, end: Char): String = append(builder, value, end)

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String = append(builder, value, end)

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: Char): String = append(builder, value, end)

    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, value: Int, end: Char): String = append(builder, value, end)

    @JvmStatic
    fun appendValueAndFinish(builder: StringBuilder, value: Any?, end: Char): String = append(builder, value, end)

    /** Last value followed by a closing text (e.g. a quote and a brace). */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, end: String): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    // --- label first: the hidden label, then the value ---

    @JvmStatic
    fun appendTextAndInt(text: String, key: String, builder: StringBuilder, value: Int): String {
        builder.append(StringDecoder.decode(text, key))
        builder.append(value)
        return builder.toString()
    }

    @JvmStatic
    fun build(text: String, key: String, builder: StringBuilder, value: Int): String =
        appendTextAndInt(text, key, builder, value)

    @JvmStatic
    fun labelWithNumber(text: String, key: String, builder: StringBuilder, value: Int): String =
        appendTextAndInt(text, key, builder, value)

    /** A row of [count] zero digits: the blank face of a number [count] digits long. */
    @JvmStatic
    fun zeros(count: Int): String = "0".repeat(count.coerceAtLeast(0))

    // --- a builder that starts with a text ---

    @JvmStatic
    fun create(start: Any?): StringBuilder = StringBuilder().append(start)

    @JvmStatic
    fun start(start: Any?): StringBuilder = create(start)
}
