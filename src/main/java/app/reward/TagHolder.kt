/*
 * Wraps a private flag string, exposed only through getTagText.
 */
package app.reward

data class TagHolder(private val flag: String) {
    fun getTagText(): String = flag
}
