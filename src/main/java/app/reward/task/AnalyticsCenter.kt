package app.reward.task

/**
 * The task manager under the name the reward screens use: AnalyticsCenter forwards to [TaskManagerImpl],
 * AnalyticsCenter.TaskManagerImpl is that object. (AnalyticsCenter.Coins needs nested type aliases: the compiler flag -Xnested-type-aliases.)
 */
object AnalyticsCenter {
    val TaskManagerImpl: app.reward.task.TaskManagerImpl get() = app.reward.task.TaskManagerImpl
    val localManager get() = TaskManagerImpl.getLocalManager()
    val serverManager get() = TaskManagerImpl.getServerManager()
    fun saveZeroTime(zeroTime: Long) = TaskManagerImpl.saveZeroTime(zeroTime)
}
