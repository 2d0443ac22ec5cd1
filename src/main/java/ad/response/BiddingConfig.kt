/*
 * Holds a bidding time and a nullable list of ad configs whose entries may also be null.
 */
package ad.response

data class BiddingConfig (
    val biddingTime: Int,
    val waterfall:MutableList<AdConfig?>?
)
