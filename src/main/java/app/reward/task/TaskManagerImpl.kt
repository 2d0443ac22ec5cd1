/*
 * Acts as the single TaskManager entry point: each task run goes first to a TaskRewardReporter,
 * then to a ServerTaskManager, both built on first use, while weight is fixed and readiness comes
 * from the local side alone. Counters and the saved time live in KeyValueStore, so they outlast
 * the object and read as 0 until written.
 */
package app.reward.task

import app.ads4.AdEvent
import app.ads4.ServerTaskManager
import kvstore.KeyValueStore
import app.util3.StringDecoder
import task.reward.TaskRewardReporter

/* forwards task calls to the local and the server task manager
    and keeps three counters and a saved time in the key-value store */
object TaskManagerImpl: TaskManager {
    // Callers reach this object also as TaskManagerImpl.instance / getInstance(), and its local manager as localManager.
    val instance: TaskManagerImpl get() = this
    /**
     * On the JVM this is instanceOf, because the instance property's getter already compiles to
     * getInstance.
     */
    @JvmName("instanceOf") fun getInstance(): TaskManagerImpl = this
    /**
     * Its getter is renamed localManagerOf, since getLocalManager already holds that JVM name;
     * weight below is renamed for the same reason.
     */
    val localManager: TaskRewardReporter @JvmName("localManagerOf") get() = getLocalManager()
    // ... and its weight as TaskManagerImpl.weight, the local manager also as feed / config.
    val weight: Float @JvmName("weightOf") get() = getWeight()
    /**
     * feed and config return the same local manager instance as getLocalManager.
     */
    val feed: TaskRewardReporter get() = getLocalManager()
    val config: TaskRewardReporter get() = getLocalManager()

    private val zeroTimeKey = StringDecoder.decode("","")

    /**
     * SYNCHRONIZED makes concurrent first calls create only one TaskRewardReporter; the server
     * manager below is built the same way.
     */
    private val localManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TaskRewardReporter()
    }

    private val serverManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServerTaskManager()
    }

    override fun getWeight(): Float {
        return 1.0f
    }

    /**
     * Local runs before server with the same arguments; if the local call throws, the server call
     * is skipped.
     */
    override fun runTask(flag: Boolean, serverTaskParams: AdEvent?) {
        getLocalManager().runTask(flag, serverTaskParams)
        getServerManager().runTask(flag, serverTaskParams)
    }

    override fun runTaskAt(taskPosition: String, serverTaskParams: AdEvent?) {

        getLocalManager().runTaskAt(taskPosition, serverTaskParams)
        getServerManager().runTaskAt(taskPosition, serverTaskParams)
    }

    /**
     * The server manager's readiness is not consulted.
     */
    override fun isReady(): Boolean {
        return getLocalManager().isReady()
    }

    private val rewardCountKey = StringDecoder.decode("","")
    fun getRewardCount(): Int {
        return KeyValueStore.getInstance().getInt(rewardCountKey,0)
    }

    private val runCountKey = StringDecoder.decode("","")
    fun getRunCount(): Int {
        return KeyValueStore.getInstance().getInt(runCountKey, 0)
    }

    private val taskCountKey = StringDecoder.decode("","")
    fun getTaskCount(): Int {
        return KeyValueStore.getInstance().getInt(taskCountKey, 0)
    }

    fun getZeroTime(): Long {
        return KeyValueStore.getInstance().getLong(zeroTimeKey, 0)
    }

    @JvmName("getLocalTaskManager1")
    fun getLocalTaskManager(): TaskManager {
        return getLocalManager()
    }
    fun getLocalManager(): TaskRewardReporter {
        return localManagerLazy.value
    }

    fun getRemoteTaskManager(): TaskManager {
        return getServerManager()
    }
    fun getServerManager(): ServerTaskManager {
        return serverManagerLazy.value
    }

    /**
     * Reads the stored count, 0 when absent, and writes it plus one: absent becomes 1, 4 becomes
     * 5. The other two increments follow this pattern on their own keys.
     */
    fun incrementRunCount() {
        val currentCount = KeyValueStore.getInstance()
            .getInt(runCountKey, 0)
        KeyValueStore.getInstance()
            .putInt(
                runCountKey,
                currentCount + 1)
    }

    fun incrementTaskCount() {
        val currentCount = KeyValueStore.getInstance()
            .getInt(taskCountKey, 0)
        KeyValueStore.getInstance()
            .putInt(
                taskCountKey,
                currentCount + 1)
    }

    fun incrementRewardCount() {
        val currentCount = KeyValueStore.getInstance()
            .getInt(rewardCountKey, 0)
        KeyValueStore.getInstance()
            .putInt(
                rewardCountKey,
                currentCount + 1)
    }

    /**
     * Overwrites any earlier value; getZeroTime returns 0 both before the first save and after
     * saving 0.
     */
    fun saveZeroTime(zeroTime: Long) {
        KeyValueStore.getInstance()
            .putLong(
                zeroTimeKey,
                zeroTime)
    }
}
