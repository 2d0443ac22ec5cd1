/*
 * Loads the card list from a bundled JSON asset and publishes it through itemsFlow, which holds
 * null until loadItems first runs.
 */
package app.address.list

import android.app.Application
import app.dialog.base.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONException
import app.util3.StringDecoder as Strings

class ItemListViewModel(application: Application) : ResourceViewModel(application) {
    val itemsFlow = MutableStateFlow<List<CardItem?>?>(null)
    fun loadItems() {
        val json: JSONArray
        // Malformed JSON gives an empty array, so the flow gets an empty list, not null.
        json = try {
            JSONArray(app.assets.loadAsset(getApplication(), Strings.StringTable.decode("", "")).toString(Charsets.UTF_8))
        } catch (e: JSONException) {
            JSONArray()
        }
        val items: MutableList<CardItem?> = ArrayList()
        var i = 0
        val n = json.length()
        while (i < n) {
            // Null results from parse are kept, so the list has one entry per array element: 3
            // elements give 3 entries.
            val citem: CardItem? = parse(json.optJSONObject(i).toString())
            items.add(citem)
            i++
        }
        itemsFlow.value = items
    }
}
