/*
 * Reports a task's outcome: a Long coin reward, or an Int code with a message.
 */
package app.reward.task

interface TaskCallback {
    fun onReward(rewardCoinNumber: Long)
    fun onError(code: Int, message: String)
}
