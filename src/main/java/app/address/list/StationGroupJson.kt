package app.address.list

import app.util3.StringDecoder as Strings
import org.json.JSONException
import org.json.JSONObject

object StationGroupJson {
    /** Parses a group with its cities and their areas; null when the text is not a JSON object. */
    @JvmStatic
    fun fromJson(json: String?): StationGroup? = try {
        val obj = JSONObject(json.orEmpty())
        val cities = obj.optJSONArray(Strings.decrypt("", ""))?.let { array ->
            (0 until array.length()).map { i ->
                array.optJSONObject(i)?.let { city ->
                    val areas = city.optJSONArray(Strings.decrypt("", ""))?.let { a ->
                        (0 until a.length()).map { a.optString(it) }
                    }
                    CityArea(city.optString(Strings.decrypt("", "")), areas)
                }
            }
        }
        StationGroup(obj.optString(Strings.decrypt("", "")), cities)
    } catch (_: JSONException) {
        null
    }
}
