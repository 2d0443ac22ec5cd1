/*
 * Opens battery pages inside FragmentHostActivity by naming the fragment class in the launch
 * intent. Each page is then driven through clicks, lifecycle changes, broadcasts and a moved
 * looper clock. The tests cover the diary edit round trip, the task timer's countdown and what it
 * records, and receivers dropped on pause. They also cover a list not doubled when its view is
 * rebuilt, a weekly level readout, a reminder that stops once its view is gone, and weekly totals
 * kept apart by year. host starts the activity and idles, and page finds the single fragment of a
 * given type in it.
 */
package app.battery7

import android.content.Intent
import android.os.Looper
import app.battery8.HistoryManager
import app.battery8.InputDialogFragment
import app.battery8.TaskAdapter
import app.battery8.TimerFragment
import app.dialog.base.FragmentHostActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Calendar

/** Pages that nothing in the tree starts, opened through the app's own fragment host. */
@RunWith(RobolectricTestRunner::class)
class BatteryPagesTest {

    /**
     * idleFor advances the main looper's clock, so anything due within millis runs; the default of
     * 0 runs only what is due now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // the host reads the fragment's class under its hidden (empty) extra key
    private fun host(fragment: Class<out Fragment>): ActivityController<FragmentHostActivity> =
        Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java).putExtra("", fragment.name)
        ).setup().also { idle() }

    /**
     * single() fails if the host holds no fragment of that type or more than one.
     */
    private inline fun <reified F : Fragment> ActivityController<FragmentHostActivity>.page(): F =
        get().supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun aDiaryEntryWrittenOnTheEditScreenIsListed() {
        val host = host(HistoryFragment::class.java)
        host.page<HistoryFragment>().binding.addButton.performClick()
        // The edit screen is built from the intent that the add button started, read from the
        // host's shadow.
        val edit = Robolectric.buildActivity(DiaryEditActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup().get()
        edit.binding.contentInput.setText("charged to full")
        edit.binding.saveButton.performClick()
        // Saving finishes the edit screen.
        assertTrue(edit.isFinishing)

        // The host is paused and resumed before the list is read; the new entry may sit at any
        // position in it.
        host.pause().resume()
        idle()
        val diary = host.page<HistoryFragment>().binding.recyclerView.adapter as DiaryAdapter
        assertTrue((0 until diary.itemCount).any { diary.getItem(it)?.diaryContent == "charged to full" })
    }

    @Test
    fun theTaskTimerRecordsTheNamedTaskWhenItsCountdownEnds() {
        val host = host(TimerFragment::class.java)
        val page = host.page<TimerFragment>()
        page.binding.editImage.performClick()
        idle()
        // The edit click put an InputDialogFragment into the host's fragment manager.
        val dialog = host.get().supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single()
        dialog.binding.input.text = "read"
        dialog.binding.confirmButton.performClick()
        assertEquals("read", page.binding.taskNameView.text.toString())

        // 10 minutes less 5, then started: the countdown ends after five minutes
        page.binding.decreaseImage.performClick()
        // One decrease from 10 minutes reaches 5, and the disabled button shows that 5 is the
        // lowest setting.
        assertFalse(page.binding.decreaseImage.isEnabled)
        page.binding.startTaskImage.performClick()
        // Five minutes and one second of looper time let the five-minute countdown end.
        idle(Duration.ofMinutes(5).plusSeconds(1).toMillis())

        val tasks = page.binding.taskOptionList.adapter as TaskAdapter
        // One finished run records exactly one task.
        assertEquals(1, tasks.itemCount)
        assertEquals("read", tasks.getItem(0)!!.taskName)
        // stopped: the timer can be set again
        assertTrue(page.binding.increaseImage.isEnabled)
    }

    @Test
    fun aTimerLeftRunningRecordsNothingOnceItsPageIsGone() {
        val history = HistoryManager(RuntimeEnvironment.getApplication())
        val before = history.loadHistory()?.size ?: 0
        val host = host(TimerFragment::class.java)
        // The timer is started, then the host is torn down before the countdown could end.
        host.page<TimerFragment>().binding.startTaskImage.performClick()
        host.pause().stop().destroy()
        // Eleven minutes covers a 10-minute countdown, yet the history size must stay unchanged.
        idle(Duration.ofMinutes(11).toMillis())
        assertEquals(before, history.loadHistory()?.size ?: 0)
    }

    @Test
    fun batteryPagesDropTheirReceiverWhilePaused() {
        val context = RuntimeEnvironment.getApplication()
        val pages = listOf(
            app.battery5.BatteryFragment::class.java, app.battery6.BatteryFragment::class.java, app.battery6.BatteryFragment2::class.java,
            BatteryFragment2::class.java, app.battery8.BatteryFragment::class.java
        ) // battery7's BatteryFragment stops on a hidden Lottie file name before it shows
        for (page in pages) {
            val host = host(page)
            // The receiver count is taken with the page resumed; a pause and resume must restore
            // it, and a pause alone must remove exactly one.
            val registered = shadowOf(context).registeredReceivers.size
            host.pause().resume()
            assertEquals(page.name, registered, shadowOf(context).registeredReceivers.size)
            host.pause()
            assertEquals(page.name, registered - 1, shadowOf(context).registeredReceivers.size)
        }
    }

    @Test
    fun aPageWhoseViewIsMadeAgainListsItsItemsOnce() {
        val host = host(app.battery8.SkillFragment::class.java)
        val page = host.page<app.battery8.SkillFragment>()
        val count = page.binding.chargeWarningList.adapter!!.itemCount
        // Detaching and then attaching destroys and rebuilds the view; the list must keep its
        // original count rather than double it.
        host.get().supportFragmentManager.beginTransaction().detach(page).commitNow()
        host.get().supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertEquals(count, page.binding.chargeWarningList.adapter!!.itemCount)
    }

    @Test
    fun theWeeklyPageShowsTheLevelOfABatteryBroadcast() {
        val host = host(app.battery8.BatteryFragment::class.java)
        // action and extras are hidden (empty): level, scale and status read the same value, 2 = charging
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("").putExtra("", 2))
        idle()
        // A level of 2 over a scale of 2 gives 100%.
        assertEquals("100%", host.page<app.battery8.BatteryFragment>().binding.levelText.text.toString())
    }

    @Test
    fun theChargeReminderStopsWithItsPagesView() {
        val host = host(BatteryFragment2::class.java)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("").putExtra("", 2)) // charging
        idle()
        val page = host.page<BatteryFragment2>()
        // set for one hour, then the page's view is gone; the app reads the real clock, so the start is dated an hour back
        page.binding.chargeRemindButton.performClick()
        host.get().supportFragmentManager.beginTransaction().detach(page).commitNow()
        page.startTime -= Duration.ofHours(1).toMillis()
        // Two seconds of looper time let pending work run while the view is detached; the disabled
        // button shows the reminder ended.
        idle(2000)
        assertFalse(page.binding.chargeRemindButton.isEnabled)
    }

    @Test
    fun aWeeksChargingTotalsStartAfreshInTheSameWeekOfTheNextYear() {
        val stats = app.battery8.DailyStats(RuntimeEnvironment.getApplication())
        // Week 10 of 2025, on a Wednesday.
        stats.calendar.setWeekDate(2025, 10, Calendar.WEDNESDAY)
        // 60,000 ms, one minute of use, is recorded as one entry in that week.
        stats.recordUsage(60_000)
        assertEquals(1, stats.getWeekCount())
        // The same week number, one year later.
        stats.calendar.setWeekDate(2026, 10, Calendar.WEDNESDAY)
        // A count of zero and a duration of zero show that the 2025 minute is not counted in week
        // 10 of 2026.
        assertEquals(0, stats.getWeekCount())
        assertEquals(0L, stats.getWeekDuration())
    }
}
