package app.res

// Builds a resource name from a hidden prefix and an index (for Resources.getIdentifier). The
// prefix is a hidden string: it is taken as it was handed, like StringDecoder.decode.
object ResourceNames {
    @JvmStatic
    fun withIndex(text: String, key: String, builder: StringBuilder, index: Int): String =
        builder.append(text).append(index).toString()
}
