/*
 * Sends screen-off and then screen-on broadcasts through the test application and reads
 * ScreenStateReceiver.isScreenOn after each one.
 */
package app.screenstate

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenStateReceiverTest {
    @Test
    fun theReceiverTheAppRegistersAtStartUpFollowsScreenOffAndOn() {
        // App start-up (AppInitializer, once the analytics SDK is ready) registered the receiver
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Idling the main looper delivers the broadcast before the flag is read. Checking off
        // first makes the later on check show a real change back.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ScreenStateReceiver.isScreenOn)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ScreenStateReceiver.isScreenOn)
    }
}
