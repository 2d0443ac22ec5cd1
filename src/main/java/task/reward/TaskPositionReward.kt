/*
 * Event payload pairing a task position with the reward granted for it.
 */
package task.reward

data class TaskPositionReward(
    val taskPosition: String,
    val taskReward: Int,
)
