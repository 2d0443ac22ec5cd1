/*
 * Fixed reward table that needs no settings: per-task rewards fall in count bands with a small
 * random top-up, and the other policy values are constants.
 */
package task.reward

internal object DefaultRewardPolicy : RewardPolicy {
    override fun getRewardForCount(completeTaskNum: Int): Int {
        // Each band adds a random top-up to a base that shrinks as the count rises, e.g. count 0
        // gives 1780 plus 0..10. The two last banded cases use a remainder, so their base repeats
        // every ten counts: count 40 gives 50 + 48 % 10 = 58.
        val rewardCnt = when {
            // 完成任务次数在 0~8 次，任务的奖励数量在 1700~1790 之间
            completeTaskNum < 9 -> (0..10).random() + (1700 + (8 - completeTaskNum) * 10)
            // 完成任务次数在 9~13 次，任务的奖励数量在 1100~1150 之间
            completeTaskNum < 14 -> (0..10).random() + (1100 + (13 - completeTaskNum) * 10)
            // 完成任务次数在 14~17 次，任务的奖励数量在 600~625 之间
            completeTaskNum < 18 -> (0..10).random() + (600 + (17 - completeTaskNum) * 5)
            // 完成任务次数在 18~24 次，任务的奖励数量在 400~453 之间
            completeTaskNum < 25 -> (0..5).random() + (400 + (24 - completeTaskNum) * 8)
            // 完成任务次数在 25~38 次，任务的奖励数量在 200~255 之间
            completeTaskNum < 39 -> (0..3).random() + (200 + (38 - completeTaskNum) * 4)
            // 完成任务次数在 39~88 次，任务的奖励数量在 50~60 之间
            completeTaskNum < 89 -> (0..1).random() + (50 + (88 - completeTaskNum) % 10)
            // 完成任务次数在 89~158 次，任务的奖励数量在 10~20 之间
            completeTaskNum < 159 -> (0..1).random() + (10 + (158 - completeTaskNum) % 10)
            // 完成任务次数达到 159 次及以上，任务的奖励数量为1
            else -> 1
        }
        return rewardCnt
    }

    override fun getBonusReward(isBonus: Boolean): Int {
        // isBonus is ignored and 8888 is returned for both values.
        return 8888
    }
    override val rewardLimit: Int get() = 50_000

    override val randomFactor: Int get() = 1

    override val rewardRatio: Float get() = 100.0f
}
