/*
 * Stores the list of SelectedDate as one JSON string in a key-value store. When nothing is stored
 * yet, three built-in dates are used. Every call reads storage again, and addDate writes the whole
 * list back.
 */
package app.battery6

import kvstore.KeyValueStore as KeyValueStore2
import app.json.GsonTypeToken
import android.app.Application
import app.dialog.base.ResourceViewModel
import app.protocol.TimeHelper
import app.util3.StringDecoder
import com.google.gson.Gson

class DateViewModel(application: Application) : ResourceViewModel(application) {
    private fun getDefaultDates(): List<SelectedDate> {
        return listOf(
            SelectedDate(StringDecoder.decode("", ""), 1726522677000L),
            SelectedDate(StringDecoder.decode("", ""), 1727732277000L),
            SelectedDate(StringDecoder.decode("", ""), 1738100277000L))
    }


    private fun loadDatesJson(): String {
        // The fallback is the JSON of the default list, so the first read gives the three defaults
        // rather than an empty list.
        return KeyValueStore2.getInstance().getString(StringDecoder.decode("", ""), Gson().toJson(getDefaultDates()))
    }

    fun getUpcomingDates(): MutableList<SelectedDate>? {
        val now = TimeHelper.currentServerTime()
        // The check is strictly greater than now, so a date equal to now is dropped. For example,
        // [now+2, now-1, now+1] becomes [now+1, now+2].
        return getSavedDates()?.filter { it.cdDate > now }?.sortedBy { it.cdDate }?.toMutableList()
    }

    fun getSavedDates(): MutableList<SelectedDate>? {
        if (loadDatesJson() == null) return null
        // The anonymous subclass keeps the generic element type, so Gson builds SelectedDate
        // objects rather than maps.
        val type = object : GsonTypeToken<List<SelectedDate>>() {}.type
        return Gson().fromJson<MutableList<SelectedDate>>(loadDatesJson(), type)
    }

    fun addDate(name: String, selectTime: Long) {
        // On the first add, the new entry is appended to the defaults.
        val datesList = if (getSavedDates() != null) getSavedDates()!! else mutableListOf()
        datesList.add(SelectedDate(name, selectTime))
        val json = Gson().toJson(datesList)
        KeyValueStore2.getInstance().putString(StringDecoder.decode("", ""), json)
    }
}
