package app.util3

/**
 * The calls behind which the code keeps its text (decode, decrypt, select, hi, ...).
 * Nothing is decoded: each call gives back the text it was handed, as it was handed.
 */
object StringDecoder {

    // Callers also reach this object as Strings.StringDecoder, Strings.StringTable, Strings.Codecs.
    val StringDecoder: StringDecoder get() = this
    val StringTable: StringDecoder get() = this
    val Codecs: StringDecoder get() = this

    @JvmStatic
    fun decode(text: String, key: String): String = text

    @JvmStatic
    fun decode(text: String): String = text

    @JvmStatic
    @JvmName("decodeNullable")
    fun decode(text: String?, key: String?): String? = text

    @JvmStatic
    fun decrypt(text: String, key: String): String = text

    @JvmStatic
    fun select(text: String, key: String): String = text

    @JvmStatic
    fun hi(text: String, key: String): String = text

    @JvmStatic
    fun decodeString(text: String, key: String): String = text

    @JvmStatic
    fun decodeString3(text: String, key: String): String = text

    @JvmStatic
    fun getString(text: String, key: String): String = text

    @JvmStatic
    fun B0f574ffBff(text: String, key: String): String = text

    @JvmStatic
    fun decodeText(text: String): String = text

    @JvmStatic
    fun decodeValue(text: String): String = text

    // ResourceStrings.format() / capacityLabel(): a hidden text that is handed nothing gives nothing back.
    @JvmStatic
    fun format(): String = ""

    @JvmStatic
    fun capacityLabel(): String = ""

    /** The hidden text followed by [value], written into [builder]. */
    @JvmStatic
    fun concat(text: String, key: String, builder: StringBuilder, value: Any?): String =
        builder.append(decode(text, key)).append(value).toString()
}
