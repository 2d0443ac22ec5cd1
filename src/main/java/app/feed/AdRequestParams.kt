/*
 * Immutable bundle of position, slot, transaction-type and page codes; either slot id may be null.
 */
package app.feed

data class AdRequestParams(
    val bucPositionId: Int,
    val feedSlotId: String?,
    val adSlotId: String?,
    val transactionType: Int,
    val pageCode: Int,
    val prePageCode: Int
)
