/*
 * Reads and writes WaterfallConfig as a JSON object that holds a single array. Each array element
 * is re-serialized and parsed by fromJson, and toJson writes each entry's toJson back under one
 * key.
 */
package ad.response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util3.StringDecoder as Strings

fun waterfallConfigFromJson(json: String?): WaterfallConfig? {
    // Null or malformed input makes JSONObject throw JSONException, which is caught so the
    // function returns null.
    return try {
        val waterfallArray = JSONObject(json ?: "").optJSONArray(Strings.decode("", ""))?.let { array ->
            val list = mutableListOf<AdConfig?>()
            for (i in 0 until array.length()) {
                list.add(fromJson(array.optJSONObject(i).toString()))
            }
            list
        }

        WaterfallConfig(waterfallArray)
    } catch (e: JSONException) {
        null
    }
}

fun WaterfallConfig.toJson(): JSONObject {
    val jsonObj = JSONObject()
    val waterfallArray = JSONArray()
    // Entries are added as objects, not as their JSON form
    waterfall?.forEach { waterfallArray.put(it?.toJson()) }
    // The key is always written, and it holds an empty array when waterfall is null.
    jsonObj.put(Strings.decode("", ""), waterfallArray)
    return jsonObj
}
