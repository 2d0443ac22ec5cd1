/*
 * Drives CalcFragment's three inputs. It checks that the calculate button is enabled only when all
 * three fields hold text. It checks that a tap writes second/first/third and second/third into the
 * two result views. Clearing a field must disable the button and empty the result, and a lone
 * point must give no result.
 */
package app.address.list

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalcFragmentTest {
    @Test
    fun buttonWaitsForAllThreeFieldsThenShowsBOverAOverCAndBOverC() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CalcFragment()
        // Added under android.R.id.content and committed at once, so the binding exists before the
        // fields are set.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val b = fragment.binding

        assertFalse(b.calculateButton.isEnabled)
        b.firstInput.setText("2")
        b.secondInput.setText("12")
        // With two of the three fields filled, the button stays disabled.
        assertFalse(b.calculateButton.isEnabled)
        b.thirdInput.setText("3")
        assertTrue(b.calculateButton.isEnabled)

        b.calculateButton.performClick()
        // (12 / 2) / 3 and 12 / 3; whole numbers, since roundFloat's pattern is hidden text
        assertEquals(2f, b.result.text.toString().toFloat(), 0f)
        assertEquals(4f, b.ratio.text.toString().toFloat(), 0f)

        // Emptying one field disables the button and clears the earlier result of 2.
        b.secondInput.setText("")
        assertFalse(b.calculateButton.isEnabled)
        assertEquals("", b.result.text.toString())

        // a lone point is no number: the tap leaves the results empty
        b.secondInput.setText(".")
        b.calculateButton.performClick()
        assertEquals("", b.result.text.toString())
    }
}
