package app.reward.task

import app.ads4.AdEvent

/* the base common interface for handling tasks */
interface TaskManager {
    fun getWeight(): Float
    fun runTask(flag: Boolean, serverTaskParams: AdEvent? = null)
    fun runTaskAt(taskPosition: String, serverTaskParams: AdEvent? = null)
    fun isReady(): Boolean
}
