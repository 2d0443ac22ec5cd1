package ad.flyweight

/**
 * Reward verification callback interface
 */
interface RewardVerifyCallback {
    fun onRewardVerified()
}
