/*
 * Callbacks the award adapter's claim button uses to report taps on a task.
 */
package app.dialog

import SyteTec.NoviceAwardDayTask

interface TaskActionListener {
    fun onTaskClaim(task: NoviceAwardDayTask)
    fun onTaskNotReady(task: NoviceAwardDayTask, isOverdue: Boolean)
}
