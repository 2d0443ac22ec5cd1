/*
 * Wraps a nullable list of ad configs whose entries may also be null.
 */
package ad.response

data class WaterfallConfig (
    val waterfall:MutableList<AdConfig?>?
)
