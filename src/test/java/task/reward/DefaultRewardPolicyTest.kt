/*
 * Checks the reward that DefaultRewardPolicy gives for a count of completed tasks. Each count is
 * sampled 50 times and any value inside its bounds is accepted, so amounts that vary between calls
 * still pass.
 */
package task.reward

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultRewardPolicyTest {
    private fun assertRange(count: Int, low: Int, high: Int) {
        repeat(50) {
            val reward = DefaultRewardPolicy.getRewardForCount(count)
            assertTrue("count $count gave $reward", reward in low..high)
        }
    }

    @Test
    fun rewardFallsAsTasksAreCompleted() {
        assertRange(0, 1780, 1790)
        // Counts 8 and 9 sit on either side of a step, where the bound drops from about 1700 to
        // about 1140.
        assertRange(8, 1700, 1710)
        assertRange(9, 1140, 1150)
        assertRange(17, 600, 610)
        assertRange(24, 400, 405)
        assertRange(38, 200, 203)
        assertRange(88, 50, 51)
        assertRange(158, 10, 11)
        // From 159 on, the reward is exactly 1 rather than a range.
        assertEquals(1, DefaultRewardPolicy.getRewardForCount(159))
    }
}
