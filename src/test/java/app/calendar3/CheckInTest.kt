/*
 * Checks that a rewarded check-in is recorded only once per day. The simulated check-in refuses a
 * day already among RewardStore's counter digits and otherwise adds it. Before each test, an MMKV
 * instance in a fresh temporary folder is installed as KeyValueStore's backing store, so values
 * from other runs don't carry over.
 */
package app.calendar3

import com.tencent.mmkv.MMKV
import kvstore.KeyValueStore
import kvstore.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun store() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), dir.root.absolutePath)
        KeyValueStore.setStore(MmkvStore(MMKV.mmkvWithID("checkin", MMKV.MULTI_PROCESS_MODE)))
    }

    // CheckInActivity.attemptCheckInDay: a day already in the records only gets a toast,
    // otherwise the reward ad's completion records it.
    private fun rewardedCheckIn(day: Int): Boolean {
        // This membership check is what makes a second call for the same day return false.
        if (RewardStore.getCounterDigits().contains(day)) return false
        RewardStore.addDays(day)
        return true
    }

    @Test
    fun aRewardedCheckInCountsOnceADay() {
        assertFalse(RewardStore.getCounterDigits().contains(1))
        assertTrue(rewardedCheckIn(1))
        assertFalse(rewardedCheckIn(1))
        assertTrue(rewardedCheckIn(2))
        // Days come back in the order they were added, with no second entry for the refused day 1.
        assertEquals(listOf(1, 2), RewardStore.getCounterDigits())
    }
}
