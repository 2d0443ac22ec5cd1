/*
 * Checks that LaunchState asks for the prompt while it has not been marked shown, and stops asking
 * once markPromptShown is called.
 */
package app.launch

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchStateTest {
    @Test
    fun thePromptIsAskedForUntilItHasShown() {
        assertTrue(LaunchState.shouldShowPrompt())
        LaunchState.markPromptShown()
        assertFalse(LaunchState.shouldShowPrompt())
    }
}
