/*
 * Converts JSON text to the ApiResponse, ItemList and PlaceInfo classes and back. Parsing walks
 * down from the response to its nested list and then to each item, turning each child object back
 * into a string before parsing it. A malformed level gives null instead of throwing.
 */
package app.address.list

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Null input becomes an empty string and JSONObject rejects it, as it does bad text, so the result
 * is null. A missing code reads as 0 and a missing msg reads as an empty string.
 */
fun parseApiResponse(json: String?): ApiResponse? = try {
    JSONObject(json ?: "").run {
        // If the nested object is absent, null is passed to parseItemList, which fails to parse it
        // and so leaves data null.
        ApiResponse(
            code = optInt(StringDecoder.decode("", "")),
            msg = optString(StringDecoder.decode("", "")),
            data = parseItemList(optJSONObject(StringDecoder.decode("", ""))?.toString())
        )
    }
} catch (e: JSONException) {
    null
}

fun parseItemList(json: String?): ItemList? = try {
    JSONObject(json ?: "").run {
        // If the array is absent, items stays null rather than becoming an empty list.
        ItemList(
            items = optJSONArray(StringDecoder.decode("", ""))?.let {
                mutableListOf<PlaceInfo?>().apply {
                    for (i in 0 until it.length()) {
                        // Order and length match the source. An element that is not an object
                        // becomes the text null, which parseItem rejects, so a null entry is
                        // stored.
                        add(parseItem(it.optJSONObject(i).toString()))
                    }
                }
            }
        )
    }
} catch (e: JSONException) {
    null
}

fun parseItem(json: String?): PlaceInfo? = try {
    JSONObject(json ?: "").run {
        // Every field is read with optString, so missing fields become empty strings and numbers
        // come back as their text.
        PlaceInfo(
            address = optString(StringDecoder.decode("", "")),
            category = optString(StringDecoder.decode("", "")),
            city = optString(StringDecoder.decode("", "")),
            district = optString(StringDecoder.decode("", "")),
            lat = optString(StringDecoder.decode("", "")),
            lng = optString(StringDecoder.decode("", "")),
            province = optString(StringDecoder.decode("", "")),
            tel = optString(StringDecoder.decode("", "")),
            title = optString(StringDecoder.decode("", ""))
        )
    }
} catch (e: JSONException) {
    null
}

fun ApiResponse.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), code)
    put(StringDecoder.decode("", ""), msg)
    // org.json removes a key whose value is null, so a null data is left out rather than written
    // as JSON null.
    put(StringDecoder.decode("", ""), data?.toJson())
}

fun ItemList.toJson(): JSONObject = JSONObject().apply {
    // A null items list still writes an empty array under the key.
    put(StringDecoder.decode("", ""), JSONArray().apply {
        items?.forEach { put(it?.toJson()) }
    })
}

fun PlaceInfo.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), address)
    put(StringDecoder.decode("", ""), category)
    put(StringDecoder.decode("", ""), city)
    put(StringDecoder.decode("", ""), district)
    put(StringDecoder.decode("", ""), lat)
    put(StringDecoder.decode("", ""), lng)
    put(StringDecoder.decode("", ""), province)
    put(StringDecoder.decode("", ""), tel)
    put(StringDecoder.decode("", ""), title)
}
