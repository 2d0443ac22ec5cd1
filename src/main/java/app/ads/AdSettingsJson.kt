/*
 * Converts between JSON text and DeepLinkPayload: parseAdSettings reads five string fields and
 * toJson writes them back, both using keys from StringDecoder.decode, so the key pairs in each
 * direction must match for a round trip to work.
 */
package app.ads

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun parseAdSettings(json: String?): DeepLinkPayload? {
    return try {
        // A null input becomes an empty string, which JSONObject rejects, so null text and
        // malformed text both end in the null return below.
        val obj = JSONObject(json.orEmpty())
        DeepLinkPayload(
            deepLink = obj.optString(StringDecoder.decode("", "")),
            coverUrl = obj.optString(StringDecoder.decode("", "")),
            linkUrl = obj.optString(StringDecoder.decode("", "")),
            channel = obj.optString(StringDecoder.decode("", "")),
            taskId = obj.optString(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}

fun DeepLinkPayload.toJson(): JSONObject {
    val obj = JSONObject()
    obj.put(StringDecoder.decode("", ""), deepLink)
    obj.put(StringDecoder.decode("", ""), coverUrl)
    obj.put(StringDecoder.decode("", ""), linkUrl)
    obj.put(StringDecoder.decode("", ""), channel)
    obj.put(StringDecoder.decode("", ""), taskId)
    return obj
}
