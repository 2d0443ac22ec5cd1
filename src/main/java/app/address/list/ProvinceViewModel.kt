/*
 * Loads the bundled province list from an asset into a state flow. The text is read as a JSON
 * array, and each element is parsed into a Province. The results then replace the flow's value in
 * one assignment.
 */
package app.address.list

import android.app.Application
import app.assets.loadAsset
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder as Strings
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONException

class ProvinceViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * This is null until loadProvinces runs, and afterwards holds a list, possibly empty.
     */
    val provinces = MutableStateFlow<List<Province?>?>(null)

    /** Reads the bundled province list; content that is not a JSON array yields an empty list. */
    fun loadProvinces() {
        // Only JSONException falls back to an empty array, so a failed asset read still
        // propagates.
        val json: JSONArray = try {
            JSONArray(String(getApplication<Application>().loadAsset(Strings.StringDecoder.decode("", "")), Charsets.UTF_8))
        } catch (e: JSONException) {
            JSONArray()
        }
        var results = ArrayList<Province?>()
        for (i in 0 until json.length()) {
            // An element that fails to parse is kept as a null entry, so the list length equals
            // the array length.
            val entity = provinceFromJson(json.optJSONObject(i).toString())
            results.add(entity)
        }
        // The list is published only after all elements are parsed, so collectors never see a
        // partial list.
        provinces.value = results
    }
}
