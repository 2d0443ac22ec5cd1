package reward

import android.content.Context
import app.reward.task.TaskManagerImpl

/** Grants the reward of a task position: runs that task through the task manager. */
object RewardHelper {
    fun grantReward(context: Context, doubled: Boolean, coins: Int, taskPosition: String, notify: Boolean) {
        TaskManagerImpl.instance.runTaskAt(taskPosition)
    }
}
