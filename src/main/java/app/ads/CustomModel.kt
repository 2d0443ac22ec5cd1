package app.ads

import app.util.StringDecoder

data class CustomModel(
    val customModel: String
) {
    override fun toString() = "${StringDecoder.decode("", "")}$customModel)"
}
