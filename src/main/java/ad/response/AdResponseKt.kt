/*
 * Converts the parallel-loading config between JSON and ParallelConfig: parsing reads two integers
 * and an optional list of waterfall entries, and toJson writes the same three keys back.
 */
package ad.response

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun parseAdResponse(json: String?): ParallelConfig? {
    return try {
        // A null input is parsed as an empty string, which raises JSONException, so the result is
        // null.
        val jsonObject = JSONObject(json ?: "")
        // optInt yields 0 for a missing or non-numeric key, so a partial object still parses.
        val parallelSize = jsonObject.optInt(StringDecoder.decode("", ""))
        val parallelTime = jsonObject.optInt(StringDecoder.decode("", ""))
        val waterfallArray = jsonObject.optJSONArray(StringDecoder.decode("", ""))
        // The waterfall stays null when the key is absent, but becomes an empty list for an empty
        // array.
        val waterfall = waterfallArray?.let {
            ArrayList<AdConfig?>().apply {
                for (i in 0 until it.length()) {
                    add(fromJson(it.optJSONObject(i).toString()))
                }
            }
        }
        ParallelConfig(parallelSize, parallelTime, waterfall)
    } catch (_: JSONException) {
        null
    }
}

@Throws(JSONException::class)
fun ParallelConfig.toJson(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(StringDecoder.decode("", ""), parallelSize)
    jsonObject.put(StringDecoder.decode("", ""), parallelTime)
    val waterfallArray = JSONArray()
    // A null waterfall is written as an empty array, so parsing the output again gives an empty
    // list rather than null.
    waterfall?.forEach { waterfallArray.put(it?.toJson()) }
    jsonObject.put(StringDecoder.decode("", ""), waterfallArray)
    return jsonObject
}
