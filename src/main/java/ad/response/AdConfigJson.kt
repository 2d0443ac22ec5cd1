/*
 * Converts an AdConfig to and from org.json objects, reading and writing its five fields under
 * keys produced by StringDecoder.decode.
 */
package ad.response

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun fromJson(json: String?): AdConfig? {
    return try {
        // A null input is parsed as an empty string, which JSONObject rejects with JSONException,
        // so the catch returns null.
        val jsonObject = JSONObject(json ?: "")

        // The opt getters return 0 or an empty string for absent keys, so only unparsable text
        // makes this method return null.
        val platformId = jsonObject.optInt(StringDecoder.decode("", ""))

        val adId = jsonObject.optString(StringDecoder.decode("", ""))

        val model = jsonObject.optString(StringDecoder.decode("", ""))

        val price = jsonObject.optInt(StringDecoder.decode("", ""))

        val enable = jsonObject.optInt(StringDecoder.decode("", ""))


        AdConfig(platformId, adId, model, price, enable)

    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }
}

/**
 * Writes the same five fields that fromJson reads.
 */
fun AdConfig.toJson(): JSONObject {
    val jsonObject = JSONObject()

    jsonObject.put(StringDecoder.decode("", ""), platformId)
    jsonObject.put(StringDecoder.decode("", ""), adId)
    jsonObject.put(StringDecoder.decode("", ""), model)
    jsonObject.put(StringDecoder.decode("", ""), price)
    jsonObject.put(StringDecoder.decode("", ""), enable)

    return jsonObject
}
