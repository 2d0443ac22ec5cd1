/*
 * Checks that AnalyticsTracker's events reach the shared AnalyticsSink in order, with their values
 * kept.
 */
package CyroLix

import analytics.AnalyticsSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AnalyticsTrackerTest {
    @Test
    fun trackerHandsItsEventsToTheSink() {
        // Counting first, then dropping that many events, makes the check ignore events that other
        // tests already logged into the shared sink.
        val before = AnalyticsSink.events().size
        AnalyticsTracker.logCreate("main_create")
        AnalyticsTracker.logEvent("quiz_pass", mapOf("count" to 3))
        val events = AnalyticsSink.events().drop(before)
        assertEquals(listOf("main_create", "quiz_pass"), events.map { it.name })
        assertTrue(events[1].values.contains(mapOf("count" to 3)))
    }
}
