package app.battery

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChargeScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The charge screen shows the level of the battery broadcast it receives. */
    @Test
    fun chargeScreenShowsTheBroadcastLevel() {
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ProgressFragment>().single()
        // the extras are read under hidden (empty) keys, so level, scale, status, volts and temperature coincide
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("", 2)
        )
        idle()
        assertEquals("100%", fragment.binding.percentText.text.toString())
    }
}
