/*
 * Immutable value holding an ad's platform, id, model, price and enable flag.
 */
package ad.response

data class AdConfig(
    val platformId: Int,
    val adId: String,
    val model:String,
    val price:Int,
    val enable:Int
)
