/*
 * Holds one string value; toString wraps it between a StringDecoder.decode prefix and a closing
 * parenthesis.
 */
package app.ads

import app.util3.StringDecoder

data class CustomModel(
    val customModel: String
) {
    override fun toString() = "${StringDecoder.decode("", "")}$customModel)"
}
