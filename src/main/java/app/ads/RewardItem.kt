/*
 * Name and integer amount of a reward, converted to and from JSON by parseRewardItem and toJson.
 */
package app.ads

data class RewardItem(
    val name: String,
    val amount: Int
)
