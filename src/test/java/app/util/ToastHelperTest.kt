/*
 * Checks ToastHelper and AdErrorLogger under Robolectric, reading shown toasts through ShadowToast
 * and log lines through ShadowLog. Each test starts with ToastHelper bound to the test
 * Application. tearDown switches Logger printing back off so one test's setting does not carry
 * into the next.
 */
package app.util

import CalsaBex.AdErrorLogger
import android.util.Log
import app.log.Logger
import app.logging.DefaultLogTarget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastHelperTest {

    @Before
    fun setUp() {
        ToastHelper.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        Logger.setPrintable(false)
    }

    @Test
    fun showsTextAsToastAndSkipsBlankText() {
        ToastHelper.show("saved")
        ToastHelper.show("  ")
        // Of these three calls only "saved" shows a toast: a whitespace-only string and null show
        // nothing, so the count stays 1.
        ToastHelper.show(null)

        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun adErrorLoggerToastsUnlessTheTargetIsALogTarget() {
        Logger.init(Logger.Config().apply { printable = true })
        // Cleared after Logger.init so the tag check below sees only the lines this test writes.
        ShadowLog.clear()

        AdErrorLogger.log("to toast", "", Any())
        AdErrorLogger.report("to log", "", DefaultLogTarget)

        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("to toast", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(Log.ERROR to "to log"), ShadowLog.getLogsForTag("LogManager").map { it.type to it.msg })
    }
}
