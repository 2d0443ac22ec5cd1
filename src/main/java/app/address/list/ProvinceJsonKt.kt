/*
 * Converts provinces to and from org.json objects using decoded key strings. Parsing and writing
 * use the same keys for name, cities and flag, so a written object can be read back, and cities go
 * through the city item helpers.
 */
package app.address.list

import app.util3.StringDecoder as Strings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.address.list.parsePair as cityItemFromJson
import app.address.list.toJson as toJsonObject

/** Parses a province from JSON text; returns null when the text is not a valid JSON object. */
fun provinceFromJson(json: String?): Province? {
    // This stays null unless parsing reaches the constructor, so any JSONException returns null.
    var province: Province? = null
    try {
        // Null input becomes empty text, which JSONObject rejects, so null yields null.
        val jsonObject = JSONObject(json ?: "")
        val name: String = jsonObject.optString(Strings.StringDecoder.decode("", ""))
        // A missing or non-array city field leaves the city list null rather than empty.
        val array = jsonObject.optJSONArray(Strings.StringDecoder.decode("", ""))
        var results = array?.let {
            val results = ArrayList<CityItem?>()
            for (i in 0 until it.length()) {
                // Each element is turned back into text so the string-based city parser can read
                // it.
                results.add(cityItemFromJson(it.optJSONObject(i).toString()))
            }
            results
        }
        // A missing flag reads as false.
        val selected = jsonObject.optBoolean(Strings.StringDecoder.decode("", ""))
        province = Province(name, results, selected)
    } catch (e: JSONException) {
    }
    return province
}
@Throws(JSONException::class)
fun Province.toJson() :JSONObject{
    val json = JSONObject()
    json.put(Strings.StringDecoder.decode("", ""), this.province)
    // A null city list is written as an empty array, so reading it back gives an empty list, not
    // null.
    json.put(Strings.StringDecoder.decode("", ""), JSONArray().apply{
        this@toJson.citys?.forEach {
            put(it?.toJsonObject())
        }
    })
    json.put(Strings.StringDecoder.decode("", ""), this.state)
    return json
}
