/*
 * Holds a nullable coin count, entries (list and items nullable) and update time.
 */
package app.reward

data class CoinInfo(
    val coin: Int?,
    val coinEntries: List<CoinEntry?>?,
    val updateTime: String?
)
