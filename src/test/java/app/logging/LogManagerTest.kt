/*
 * Checks that LogManager's calls reach Android's log, as captured by ShadowLog, at the level each
 * call names and only while Logger is printable. setUp turns printing on and clears the captured
 * lines; tearDown turns printing off.
 */
package app.logging

import android.util.Log
import app.log.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogManagerTest {

    @Before
    fun setUp() {
        Logger.init(Logger.Config().apply { printable = true })
        ShadowLog.clear()
    }

    @After
    fun tearDown() {
        Logger.setPrintable(false)
    }

    private fun lines(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

    @Test
    fun linesGoToAndroidLogOnlyWhilePrintable() {
        LogManager.tag("T").e("first")
        LogManager.getLogger("T").info("second")
        Logger.setPrintable(false)
        LogManager.tag("T").e("hidden")
        // DefaultLogTarget is called directly as well, so the printable switch must also stop a
        // line sent straight to that target.
        DefaultLogTarget.log(Log.ERROR, "T", "hidden too", null)
        Logger.setPrintable(true)
        LogManager.withTag("T").w("third")

        assertEquals(
            listOf(Log.ERROR to "first", Log.INFO to "second", Log.WARN to "third"),
            lines("T")
        )
    }

    @Test
    fun untaggedCallsKeepTheirLevel() {
        LogManager.logError("bad")
        LogManager.logDefault("plain")
        LogManager.Logger.Logger.w("warned")

        // Calls made with no tag are expected under the tag LogManager, and logDefault at DEBUG
        // level.
        val logged = ShadowLog.getLogsForTag("LogManager").map { it.type to it.msg }
        assertEquals(listOf(Log.ERROR to "bad", Log.DEBUG to "plain", Log.WARN to "warned"), logged)
    }
}
