/*
 * Stores a list of TaskItem entries as a single JSON string in the default key-value store,
 * reading and writing it with Gson and a list type token.
 */
package app.battery8

import app.dialog.base.ResourceViewModel
import app.json.GsonTypeToken
import kvstore.KeyValueStore
import app.util3.StringDecoder
import android.app.Application
import com.google.gson.Gson

class HistoryManager(application: Application) : ResourceViewModel(application) {

    fun loadJson(): String = KeyValueStore.getDefault().getString(StringDecoder.decode("", ""), "")

    class HistoryListType : GsonTypeToken<List<TaskItem>>()

    fun loadHistory(): MutableList<TaskItem>? {
        val json = loadJson()
        // An empty stored string, which includes a missing key, gives null rather than an empty
        // list.
        if (json.isEmpty()) return null
        return Gson().fromJson(json, HistoryListType().type)
    }

    fun addHistory(time: String, name: String) {
        // Each add rereads the whole list, appends to the end and rewrites all of the JSON, so
        // insertion order and duplicates are kept.
        val list = loadHistory() ?: mutableListOf()
        list.add(TaskItem(time, name))

        KeyValueStore.getDefault().putString(StringDecoder.decode("", ""), Gson().toJson(list))
    }
}
