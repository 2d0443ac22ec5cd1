/*
 * Converts a CityItem to and from a two-field JSON object. Failed parsing gives null, as in the
 * other helpers.
 */
package app.address.list

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * Missing fields read as empty strings. Null or malformed input gives null.
 */
fun parsePair(json: String?): CityItem? = try {
    JSONObject(json ?: "").run {
        CityItem(
            code = optString(StringDecoder.decode("", "")),
            city = optString(StringDecoder.decode("", ""))
        )
    }
} catch (e: JSONException) {
    null
}

fun CityItem.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), code)
    put(StringDecoder.decode("", ""), city)
}
