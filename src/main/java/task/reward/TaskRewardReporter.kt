/*
 * Adds task rewards to WalletManager.pendingFlow and posts each grant on the EventBus, with
 * amounts from policy, which returns RemoteRewardPolicy. runTask pays the bonus reward and stores
 * false under the flag that isReady reads. runTaskAt pays by a persisted completion counter.
 */
package task.reward

import eventbus.EventBus
import eventbus.ServiceLocator
import kvstore.KeyValueStore as KeyValueStore2
import app.util3.StringDecoder
import app.splash.FirstTaskManager
import app.reward.task.TaskManager
import app.ads4.AdEvent
import app.reward.WalletManager

class TaskRewardReporter : TaskManager {

    private val reportKey: String = StringDecoder.decode("", "")
    private val counterKey: String = StringDecoder.decode("", "")

    // Callers read it as the property weight and as getWeight().
    val weight: Float
        /**
         * JvmName stops this getter from clashing on the JVM with the getWeight override.
         */
        @JvmName("weightOf") get() = policy.rewardRatio

    override fun getWeight(): Float = weight

    override fun runTask(isBonus: Boolean, serverTaskParams: AdEvent?) {
        val reward = policy.getBonusReward(isBonus)
        KeyValueStore2.store().putBoolean(reportKey, false)
        FirstTaskManager.disable()

        val pendingFlow = WalletManager.pendingFlow
        pendingFlow.value += reward

        ServiceLocator[EventBus::class.java]
            .post(TaskRewardAmount::class.java.name, TaskRewardAmount(reward), 0L)
    }

    override fun runTaskAt(taskPosition: String, serverTaskParams: AdEvent?) {
        val completeTaskCount = KeyValueStore2.store().getInt(counterKey, 0)
        // The counter is saved before pricing, and the old value is used, so the first call is
        // priced at count 0.
        KeyValueStore2.store().putInt(counterKey, completeTaskCount + 1)

        val reward = policy.getRewardForCount(completeTaskCount)
        val pendingFlow = WalletManager.pendingFlow
        pendingFlow.value += reward

        ServiceLocator[EventBus::class.java]
            .post(TaskPositionReward::class.java.name, TaskPositionReward(taskPosition, reward), 0L)
    }

    override fun isReady(): Boolean {
        // Returns true until runTask has stored the flag.
        return KeyValueStore2.store().getBoolean(reportKey, true)
    }

    // 奖励计算所使用的策略
    val policy: RewardPolicy
        get() = RemoteRewardPolicy
}
