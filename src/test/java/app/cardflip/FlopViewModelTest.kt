/*
 * Checks that decrementCount lowers FlopViewModel's count by one and that the lowered value
 * persists. A second view model built right after starts from the lowered value. MMKV is
 * initialised in a fresh temporary folder before each test, so counts from earlier runs don't leak
 * in.
 */
package app.cardflip

import com.tencent.mmkv.MMKV
import kvstore.KeyValueStore
import kvstore.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlopViewModelTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun store() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), dir.root.absolutePath)
        KeyValueStore.setStore(MmkvStore(MMKV.mmkvWithID("flop", MMKV.MULTI_PROCESS_MODE)))
    }

    @Test
    fun aFlipLowersTheHourlyCountAndKeepsIt() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = FlopViewModel(app)
        val before = viewModel.countFlow.value
        viewModel.decrementCount()
        // The value before the decrement is read from the flow rather than hard-coded, so the test
        // holds for any starting count.
        assertEquals(before - 1, viewModel.countFlow.value)
        // A new screen in the same hour reads the lowered count
        assertEquals(before - 1, FlopViewModel(app).countFlow.value)
    }
}
