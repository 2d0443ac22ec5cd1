/*
 * Runs the local task manager against an MMKV store kept in a temporary folder. It checks that
 * each completed task adds the policy's reward for that task's index to the wallet's pending
 * amount. It also checks that the manager's weight ends equal to the policy's reward ratio.
 */
package task.reward

import app.reward.WalletManager
import app.reward.task.TaskManagerImpl
import com.tencent.mmkv.MMKV
import kvstore.KeyValueStore
import kvstore.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaskRewardReporterTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun store() {
        // MMKV must be initialised before mmkvWithID is called, and each test's root lies in a new
        // temporary folder.
        MMKV.initialize(RuntimeEnvironment.getApplication(), dir.root.absolutePath)
        KeyValueStore.setStore(MmkvStore(MMKV.mmkvWithID("tasks", MMKV.SINGLE_PROCESS_MODE)))
    }

    @Test
    fun eachCompletedTaskAddsThePolicysNextAmountToTheWallet() {
        val reporter = TaskManagerImpl.getLocalManager()
        // The test starts from whatever is already pending, so it checks increments rather than
        // absolute totals.
        var expected = WalletManager.pendingFlow.value
        // the fourth task is paid at the policy's next tier
        for (completed in 0..3) {
            reporter.runTaskAt("home")
            // Here completed is the count before this run, so the first task is paid
            // getRewardForCount(0) and the fourth is paid getRewardForCount(3).
            expected += reporter.policy.getRewardForCount(completed)
            assertEquals("after task ${completed + 1}", expected, WalletManager.pendingFlow.value)
        }
        // A delta of 0f demands an exact float match.
        assertEquals(reporter.policy.rewardRatio, TaskManagerImpl.localManager.weight, 0f)
    }
}
