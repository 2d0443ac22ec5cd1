/*
 * Contract for per-task and bonus reward amounts and reward tuning values.
 */
package task.reward

interface RewardPolicy {

    fun getRewardForCount(completeTaskNum: Int): Int

    fun getBonusReward(isBonus: Boolean): Int

    val randomFactor: Int

    val rewardLimit: Int

    val rewardRatio: Float
}
