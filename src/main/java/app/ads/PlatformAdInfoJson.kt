/*
 * Reads and writes PlatformAdInfo as JSON under keys from StringDecoder.decode; parsing returns
 * null when the text is null or is not a JSON object.
 */
package app.ads

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun parsePlatformAdInfo(json: String?): PlatformAdInfo? {
    return try {
        val obj = JSONObject(json.orEmpty())
        PlatformAdInfo(
            duration = obj.optInt(StringDecoder.decode("", "")),
            platformId = obj.optInt(StringDecoder.decode("", "")),
            platformAppId = obj.optString(StringDecoder.decode("", "")),
            platformAdId = obj.optString(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}

fun PlatformAdInfo.toJson(): JSONObject {
    val obj = JSONObject()
    obj.put(StringDecoder.decode("", ""), duration)
    obj.put(StringDecoder.decode("", ""), platformId)
    // In org.json, putting a null value removes the key, so a null id is left out of the output.
    obj.put(StringDecoder.decode("", ""), platformAppId)
    obj.put(StringDecoder.decode("", ""), platformAdId)
    return obj
}
