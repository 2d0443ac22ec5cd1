/*
 * Drives ActivityTracker's lifecycle callbacks by hand on Robolectric activities. The tests check
 * its live count, which activity it reports as current, its accumulated foreground time, and that
 * every singleton accessor returns the same object.
 */
package ad.flyweight

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    @Test
    fun countsLiveActivitiesAndForgetsTheDestroyedOne() {
        val tracker = ActivityTracker()
        val a = Robolectric.buildActivity(Activity::class.java).get()
        val b = Robolectric.buildActivity(Activity::class.java).get()
        tracker.onActivityCreated(a, null)
        tracker.onActivityCreated(b, null)
        tracker.onActivityStarted(b)
        assertEquals(2, tracker.activityCount)
        assertSame(b, tracker.currentActivity)
        tracker.onActivityDestroyed(a) // an older page goes while b stays in front
        assertSame(b, tracker.currentActivity)
        tracker.onActivityDestroyed(b)
        // a is destroyed a second time here, and the assertions expect the count to stay at zero
        // rather than go negative.
        tracker.onActivityDestroyed(a)
        assertEquals(0, tracker.activityCount)
        assertNull(tracker.currentActivity)
    }

    @Test
    fun anActivityStoppedAfterTheNextOneStartedKeepsItsTime() {
        val tracker = ActivityTracker()
        val a = Robolectric.buildActivity(Activity::class.java).get()
        val b = Robolectric.buildActivity(Activity::class.java).get()
        tracker.onActivityStarted(a)
        // The 200 ms sleep sets a lower bound: a's start-to-stop span must still be counted even
        // though b started in between.
        Thread.sleep(200)
        tracker.onActivityStarted(b) // a opens b: b starts before a stops
        tracker.onActivityStopped(a)
        // The message argument shows the measured time when the assertion fails.
        assertTrue(tracker.totalTime.toString(), tracker.totalTime >= 200)
    }

    @Test
    fun everySingletonFormGivesTheSameTracker() {
        val one = ActivityTracker.instance
        assertSame(one, ActivityTracker.getInstance())
        assertSame(one, ActivityTracker.lazyInstance)
        assertSame(one, ActivityTracker.getLazyInstance())
        assertSame(one, ActivityTracker.get())
    }
}
