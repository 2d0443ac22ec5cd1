package task.reward

/**
 * @param taskReward 任务获得的奖励数量
 */
data class TaskRewardAmount(
    val taskReward: Int,
)
