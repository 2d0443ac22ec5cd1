package app.ads4

import app.reward.task.TaskCallback
import app.reward.task.TaskManager
import app.reward.task.TaskReporter
import kotlinx.coroutines.GlobalScope

/** Server side of the task managers: reports a task done at a position to the backend (TaskReporter). */
class ServerTaskManager : TaskManager {

    override fun getWeight(): Float = 1.0f

    /** A plain run has no task position to report; the server counts tasks by position. */
    override fun runTask(flag: Boolean, serverTaskParams: AdEvent?) = Unit

    override fun runTaskAt(taskPosition: String, serverTaskParams: AdEvent?) {
        TaskReporter.reportTask(
            serverTaskParams?.uuid,
            taskPosition,
            serverTaskParams?.slotId,
            serverTaskParams?.platformId,
            serverTaskParams?.adId,
            serverTaskParams?.price,
            serverTaskParams?.adActivityTime,
            null as TaskCallback?,
            GlobalScope
        )
    }

    override fun isReady(): Boolean = true
}
