/*
 * Converts between JSON text and an ApiResponse2 that holds a nested RegionPoint, in both
 * directions. parseOrder reads the outer object and passes its nested object to parseQuote as
 * text. The toJson extensions nest the same way when writing.
 */
@file:JvmName("TradeJson")

package app.address.list

import app.util3.StringDecoder as StringTable
import org.json.JSONException
import org.json.JSONObject

fun parseQuote(json: String?): RegionPoint? {
    // Missing keys do not fail, because optString gives an empty string and optDouble gives NaN.
    // Only text that cannot be read as a JSON object returns null.
    return try {
        val obj = JSONObject(json ?: "")
        RegionPoint(
            obj.optString(StringTable.decode("", "")),
            obj.optString(StringTable.decode("", "")),
            obj.optString(StringTable.decode("", "")),
            obj.optDouble(StringTable.decode("", "")),
            obj.optDouble(StringTable.decode("", "")),
        )
    } catch (e: JSONException) {
        null
    }
}

fun parseOrder(json: String?): ApiResponse2? {
    return try {
        val obj = JSONObject(json ?: "")
        ApiResponse2(
            obj.optInt(StringTable.decode("", "")),
            obj.optString(StringTable.decode("", "")),
            parseQuote(obj.optJSONObject(StringTable.decode("", ""))?.toString())
        )
    } catch (e: JSONException) {
        null
    }
}

@Throws(JSONException::class)
fun ApiResponse2.toJson(): JSONObject = JSONObject().apply {
    put(StringTable.decode("", ""), code)
    put(StringTable.decode("", ""), msg)
    put(StringTable.decode("", ""), data?.toJson())
}

@Throws(JSONException::class)
fun RegionPoint.toJson(): JSONObject = JSONObject().apply {
    put(StringTable.decode("", ""), province)
    put(StringTable.decode("", ""), city)
    put(StringTable.decode("", ""), county)
    put(StringTable.decode("", ""), lat)
    put(StringTable.decode("", ""), lon)
}
