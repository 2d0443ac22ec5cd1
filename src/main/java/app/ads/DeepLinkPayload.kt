/*
 * Bundles five strings describing one deep link; toString prints them in constructor order between
 * decoded separators.
 */
package app.ads

import app.util3.StringDecoder

data class DeepLinkPayload(
    val deepLink: String,

    val coverUrl: String,

    val linkUrl: String,

    val channel: String,

    val taskId: String
) {

    override fun toString() = "${StringDecoder.decode("", "")}$deepLink${StringDecoder.decode("", "")}$coverUrl${StringDecoder.decode("", "")}$linkUrl${StringDecoder.decode("", "")}$channel${StringDecoder.decode("", "")}$taskId)"
}
