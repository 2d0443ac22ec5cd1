/*
 * Converts BiddingConfig to and from org.json objects. Parsing reads an integer and an array,
 * re-serializes each array element and hands it to fromJson, and toJson writes the same two keys
 * back.
 */
package ad.response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util3.StringDecoder as Strings

fun biddingConfigFromJson(json: String?): BiddingConfig? {
    // A null or malformed input makes JSONObject throw, so the function returns null instead of a
    // config.
    return try {
        val jsonObj = JSONObject(json ?: "")
        // optInt yields 0 when the key is absent or not numeric.
        val biddingTime = jsonObj.optInt(Strings.decode("", ""))
        // A missing array leaves waterfall null rather than empty.
        val waterfallArray = jsonObj.optJSONArray(Strings.decode("", ""))?.let { array ->
            val list = mutableListOf<AdConfig?>()
            for (i in 0 until array.length()) {
                list.add(fromJson(array.optJSONObject(i).toString()))
            }
            list
        }

        BiddingConfig(biddingTime, waterfallArray)
    } catch (e: JSONException) {
        null
    }
}

fun BiddingConfig.toJson(): JSONObject {
    val jsonObj = JSONObject()
    jsonObj.put(Strings.decode("", ""), biddingTime)
    val waterfallArray = JSONArray()
    // Entries are added as objects, not as their JSON form
    waterfall?.forEach { waterfallArray.put(it?.toJson()) }
    jsonObj.put(Strings.decode("", ""), waterfallArray)
    return jsonObj
}
