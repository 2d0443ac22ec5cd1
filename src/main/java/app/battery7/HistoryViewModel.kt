/*
 * Stores all diary entries as a single JSON list in a key-value store. loadItems parses that list,
 * getAllItems adds a default entry and sorts the result, and addItem reads the list, appends an
 * entry and writes the whole list back. The default entry is stamped with the current server time
 * and is never saved.
 */
package app.battery7

import android.app.Application
import app.dialog.base.ResourceViewModel
import app.protocol.ConfigRepository.TimeHelper
import app.util3.StringDecoder
import com.google.gson.Gson
import app.reflect.GsonTypeToken

class HistoryViewModel(app: Application) : ResourceViewModel(app) {

    fun getDefaultItems() = listOf(DiaryEntry(TimeHelper.currentServerTime(), StringDecoder.decode("", "")))

    private class ItemListTypeToken : GsonTypeToken<List<DiaryEntry>>()

    private class NewestFirstComparator : Comparator<DiaryEntry> {
        // The arguments are swapped, so a larger diaryTime sorts first: an entry at 200 comes
        // before one at 100.
        override fun compare(o1: DiaryEntry, o2: DiaryEntry) = compareValues(o2.diaryTime, o1.diaryTime)
    }

    fun getStoredJson(): String = Prefs2.KeyValueStore2.getInstance().getString(StringDecoder.decode("", ""), "")

    fun loadItems(): MutableList<DiaryEntry>? {
        val json = getStoredJson()

        // When nothing is stored yet, an empty list is returned without calling Gson.
        if (json.isEmpty()) {
            return mutableListOf()
        }

        // The type token keeps the element type, so Gson can build a List of DiaryEntry.
        val itemListType = ItemListTypeToken().type
        return Gson().fromJson<MutableList<DiaryEntry>>(json, itemListType)
    }

    /**
     * The default entry is added to the loaded list on each call and is included in the sort.
     */
    fun getAllItems() = loadItems()?.apply { addAll(getDefaultItems()) }?.sortedWith(NewestFirstComparator())?.toMutableList()

    /**
     * Adds a diary entry with the given time and saves the whole list.
     */
    fun addItem(time: Long, diaryStr: String) {
        val diaryEntry = DiaryEntry(time, diaryStr)

        // If loadItems returns null, the new entry is saved as the only item.
        val itemList = loadItems() ?: mutableListOf()
        itemList.add(diaryEntry)

        val modifiedJson = Gson().toJson(itemList)
        // This replaces the earlier JSON string with the full updated list.
        Prefs2.KeyValueStore2.getInstance().putString(StringDecoder.decode("", ""), modifiedJson)
    }
}
