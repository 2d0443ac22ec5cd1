/*
 * Checks the three null-tolerant visibility helpers on a real View, which set GONE, INVISIBLE and
 * VISIBLE in turn.
 */
package app.util2

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {
    @Test
    fun plainVisibilityHelpersSwitchTheViewAndSkipNull() {
        val view = View(RuntimeEnvironment.getApplication())
        setGoneIfPresent(view)
        assertEquals(View.GONE, view.visibility)
        setInvisibleIfPresent(view)
        assertEquals(View.INVISIBLE, view.visibility)
        setVisibleIfPresent(view)
        assertEquals(View.VISIBLE, view.visibility)
        // No assertion follows, so this passes as long as the null call returns without throwing.
        setGoneIfPresent(null)
    }
}
