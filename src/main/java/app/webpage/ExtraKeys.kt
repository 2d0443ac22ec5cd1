/*
 * Holds the intent extra keys, which StringDecoder produces when the object is first loaded, plus
 * integer load-state constants.
 */
package app.webpage

import app.util3.StringDecoder

object ExtraKeys {
    @JvmField
    val EXTRA_URL = StringDecoder.decode("", "")
    @JvmField
    val EXTRA_TYPE = StringDecoder.decode("", "")
    @JvmField
    val EXTRA_NEED_INTERNAL = StringDecoder.decode("", "")
    @JvmField
    val EXTRA_BYTES = StringDecoder.decode("", "")
    @JvmField
    val EXTRA_INDEX = StringDecoder.decode("", "")

    const val STATE_IDLE = 0
    const val STATE_LOADING = 1
    const val STATE_DONE = 2
}
