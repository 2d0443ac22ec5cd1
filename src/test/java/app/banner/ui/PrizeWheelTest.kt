package app.banner.ui

import com.tencent.mmkv.MMKV
import kvstore.KeyValueStore
import kvstore.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrizeWheelTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun store() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), dir.root.absolutePath)
        KeyValueStore.setStore(MmkvStore(MMKV.mmkvWithID("wheel", MMKV.MULTI_PROCESS_MODE)))
    }

    @Test
    fun aSpinAndASpendAreRecordedAndKept() {
        val app = RuntimeEnvironment.getApplication()
        val vm = BaseBindingDialog(app).apply { loadPrizes() }
        val held = vm.uiState.value

        vm.startSpin()
        assertEquals(held - 1, vm.uiState.value)
        assertFalse(vm.buttonState.value.isButtonClickable)
        vm.onSpinFinished()

        vm.spend(2)
        assertEquals(held - 3, vm.uiState.value)
        // more than held: nothing is spent
        vm.spend(held)
        assertEquals(held - 3, vm.uiState.value)
        // a new screen reads what was spent
        assertEquals(held - 3, BaseBindingDialog(app).apply { loadPrizes() }.uiState.value)
    }
}
