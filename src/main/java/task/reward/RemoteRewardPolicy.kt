/*
 * Reward policy read from the AppSettingsRepository reward settings, where a zero setting falls
 * back to a built-in default. Per-task rewards are thousandths of the room left under rewardLimit
 * after the doubled novice reward, shrinking across count bands.
 */
package task.reward

import app.dialog.base.AppSettingsRepository
import app.reward.task.TaskManagerImpl

internal object RemoteRewardPolicy : RewardPolicy {

    override fun getBonusReward(isBonus: Boolean): Int {
        // With the defaults, a bonus call returns 1332 when TaskManagerImpl is ready and 1332 -
        // 666 = 666 otherwise, and a non-bonus call returns 666.
        return if (isBonus) {
            if (TaskManagerImpl.isReady()) {
                AppSettingsRepository.getRewardSystem().noviceDoubleRewardGet.takeIf { it != 0 } ?: 1332
            } else {
                (AppSettingsRepository.getRewardSystem().noviceDoubleRewardGet.takeIf { it != 0 } ?: 1332) - (AppSettingsRepository.getRewardSystem().noviceRewardGet.takeIf { it != 0 } ?: 666)
            }
        } else {
            AppSettingsRepository.getRewardSystem().noviceRewardGet.takeIf { it != 0 } ?: 666
        }
    }

    override fun getRewardForCount(completeTaskNum: Int): Int {
        // The defaults give 5000 - 1332 = 3668, so count 0 yields 3668 * 133 / 1000 = 487.
        val maxCount = rewardLimit - (AppSettingsRepository.getRewardSystem().noviceDoubleRewardGet.takeIf { it != 0 } ?: 1332)
        val rewardCnt = when {
            completeTaskNum < 3 -> maxCount * 133
            completeTaskNum < 6 -> maxCount * 73
            completeTaskNum < 10 -> maxCount * 28
            completeTaskNum < 14 -> maxCount * 13
            completeTaskNum < 18 -> maxCount * 5
            completeTaskNum < 22 -> maxCount
            // 完成任务次数达到 22 次及以上，任务的奖励数量为1
            else -> return 1
        }
        return (rewardCnt / 1000f).toInt()
    }

    override val rewardLimit: Int
        get() = AppSettingsRepository.getRewardSystem().rewardCeilingValue.takeIf { it != 0 } ?: 5000

    // 初始值100.0f
    override val rewardRatio: Float
        get() = AppSettingsRepository.getRewardSystem().tokenRate.toFloat().takeIf { it != 0f }?: 100f

    /**
     * Each read draws a new value in 1..10.
     */
    override val randomFactor: Int
        get() = (1..10).random()

}
