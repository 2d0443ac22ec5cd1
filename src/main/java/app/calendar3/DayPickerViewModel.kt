package app.calendar3

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder as Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DayPickerViewModel(app: Application) : ResourceViewModel(app) {

    private val labelsLazy = lazy {
        listOf(
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", "")
        )
    }
    val labels: List<String> get() = labelsLazy.value
    val labelsState = MutableStateFlow(labels)

    private val items: List<CalendarDay> = listOf(
        CalendarDay(1, Strings.decode("", ""), 0),
        CalendarDay(2, Strings.decode("", ""), 0),
        CalendarDay(3, Strings.decode("", ""), 0),
        CalendarDay(4, Strings.decode("", ""), 0),
        CalendarDay(5, Strings.decode("", ""), 0),
        CalendarDay(6, Strings.decode("", ""), 0),
        CalendarDay(7, Strings.decode("", ""), 0)
    )
    val itemsState = MutableStateFlow(items)

    // Days in the stored list get state 2; the next day, if not already listed, gets state 1
    fun refreshSelection() {
        viewModelScope.launch(Dispatchers.IO) {
            val done = RewardStore.getCounterDigits()
            if (done.isNotEmpty()) done.forEach { d -> items[d - 1].state = 2 }
            val currentDay = RewardStore.daysSinceStart() + 1
            if (currentDay in 1..7 && !done.contains(currentDay)) items[currentDay - 1].state = 1
            itemsState.value = items
        }
    }
}
