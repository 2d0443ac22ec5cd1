/*
 * Checks AwardDayAdapter's binding of seven novice award days, with day 3 as today. It covers the
 * received icon, which claim buttons are enabled, the progress bar, the timeline ends, and which
 * listener callback each claim click reaches. View holders are created and bound by hand on a
 * FrameLayout parent instead of through a laid-out RecyclerView.
 */
package app.dialog

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import SyteTec.NoviceAwardDayTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The novice award lists its days (rows of novice_award_day_task) and offers the claim only where it is due. */
@RunWith(RobolectricTestRunner::class)
class AwardDayAdapterTest {

    /**
     * For example, day(2, 1) is day 2 with current set to 1 and not received.
     */
    private fun day(day: Int, current: Int, received: Boolean = false) =
        NoviceAwardDayTask(day, day, 1, false, 1, "", 1, current, received, 10 * day)

    @Test
    fun listsTheDaysAndClaimsOnlyFinishedUnreceivedOnes() {
        val context = RuntimeEnvironment.getApplication()
        val claimed = mutableListOf<Int>()
        val notReady = mutableListOf<Pair<Int, Boolean>>()
        // The 3 is the current day. The listener records claimed days, and not-ready days with
        // their overdue flag.
        val adapter = AwardDayAdapter(context, 3, object : TaskActionListener {
            override fun onTaskClaim(task: NoviceAwardDayTask) { claimed += task.day }
            override fun onTaskNotReady(task: NoviceAwardDayTask, isOverdue: Boolean) { notReady += task.day to isOverdue }
        })
        // day 1 received, day 2 and day 3 (today) finished but not received, days 4-7 ahead.
        // (Rows still in progress take their text colour from a hidden string, which parseColor rejects.)
        adapter.setItems(listOf(day(1, 1, true), day(2, 1), day(3, 1), day(4, 1), day(5, 1), day(6, 1), day(7, 1)))
        assertEquals(7, adapter.itemCount)

        val parent = FrameLayout(context)
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.getBinding()
        }
        assertEquals(View.VISIBLE, holders[0].receivedIcon.visibility)
        assertEquals(View.GONE, holders[0].claimButton.visibility)
        assertTrue(holders[1].claimButton.isEnabled)
        assertTrue(holders[2].claimButton.isEnabled)
        // Day 5 is still ahead of today, so its button is disabled.
        assertFalse(holders[4].claimButton.isEnabled)
        // A finished row's progress bar is full at 100.
        assertEquals(100, holders[1].progressBar.progress)
        // The first row hides its upper connector and the last row hides its lower one.
        assertEquals(View.GONE, holders[0].topLine.visibility)
        assertEquals(View.GONE, holders[6].bottomLine.visibility)

        // Day 1's button is gone but still clickable in code. Because that day is already
        // received, the click goes to onTaskNotReady, not onTaskClaim.
        holders[0].claimButton.performClick()
        holders[1].claimButton.performClick()
        holders[2].claimButton.performClick()
        // Days 2 and 3 are claimed, and day 1 is reported as not ready and not overdue.
        assertEquals(listOf(2, 3), claimed)
        assertEquals(listOf(1 to false), notReady)
    }
}
