package app.banner.ui

import android.app.Application
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kvstore.KeyValueStore

/**
 * View model of the prize wheel tab ([RewardGridFragment]): the times held (kept in the
 * key-value store), whether the spin button takes clicks, a spin event per spin, auto-spin.
 */
class BaseBindingDialog(application: Application) : ResourceViewModel(application) {

    data class ButtonState(val isButtonClickable: Boolean)

    private val timesKey = StringDecoder.decode("", "")

    // Times held: a spin takes one, a prize takes its needTimes
    val uiState = MutableStateFlow(0)

    val buttonState = MutableStateFlow(ButtonState(true))

    // One event per spin started; the fragment plays the wheel animation on it
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val checkedState = MutableStateFlow(false)

    fun loadPrizes() {
        uiState.value = KeyValueStore.get().getInt(timesKey, FREE_TIMES)
        buttonState.value = ButtonState(true)
    }

    fun startSpin() {
        if (uiState.value <= 0) return
        buttonState.value = ButtonState(false)
        save(uiState.value - 1)
        events.tryEmit(Unit)
    }

    fun onSpinFinished() {
        buttonState.value = ButtonState(true)
    }

    fun setCheckedState(isChecked: Boolean) {
        checkedState.value = isChecked
    }

    fun spend(times: Int) {
        if (times <= 0 || uiState.value < times) return
        save(uiState.value - times)
    }

    private fun save(times: Int) {
        uiState.value = times
        KeyValueStore.get().putInt(timesKey, times)
    }

    companion object {
        // Times a new user holds before any spin
        const val FREE_TIMES = 5
    }
}
