package app.battery4

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder as Strings
import storage.KeyValueStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ChargeViewModel(application: Application) : ResourceViewModel(application) {

    val items: ArrayList<ChargeItem> = arrayListOf(
        ChargeItem(Strings.decode("", ""), Strings.decode("", "")),
        ChargeItem(Strings.decode("", ""), Strings.decode("", "")),
    )

    // Stores every collected count and republishes the stored value as an event
    class ChargeCountCollector(private val viewModel: ChargeViewModel):
        FlowCollector<Int> {
        suspend fun chargeing(newCount: Int) {
            viewModel.saveChargeCount(newCount)
            viewModel.chargeEvents.tryEmit(viewModel.chargeCount)
        }

        override suspend fun emit(value: Int) {
            chargeing(value)
        }
    }

    fun saveChargeCount(chargeCount: Int) {
        KeyValueStore.getInstance().putInt(Strings.decode("", ""), chargeCount)
    }

    fun addChargeDate(chargeDate: String) {
        val dates = KeyValueStore.getInstance().getStringSet(Strings.decode("", ""), HashSet<String>())
        dates.add(chargeDate)
        KeyValueStore.getInstance().putStringSet(Strings.decode("", ""), dates)
    }

    val chargeDates: Set<String>
        get() = KeyValueStore.getInstance().getStringSet(Strings.decode("", ""), HashSet<String>())

    val chargeCount: Int
        get() = KeyValueStore.getInstance().getInt(Strings.decode("", ""), 0)

    val chargeCountStateLazy = lazy {
        MutableStateFlow(chargeCount)
    }

    val chargeCountState: MutableStateFlow<Int>
        get() = chargeCountStateLazy.value

    val chargeEvents = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            chargeCountState.collect(ChargeCountCollector(this@ChargeViewModel))
        }
    }
}
