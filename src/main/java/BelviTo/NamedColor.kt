/*
 * Pairs a name with an Int color, and equality compares both values.
 */
package BelviTo

data class NamedColor(
    val name: String,
    val backgroundColor: Int
)
