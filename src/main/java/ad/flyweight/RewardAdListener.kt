/*
 * Implementers receive a RewardVerifyCallback through this single setter.
 */
package ad.flyweight

interface RewardAdListener {
    fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback)
}
