/*
 * Reads and writes RewardItem as JSON under keys from StringDecoder.decode.
 */
package app.ads

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun parseRewardItem(json: String?): RewardItem? {
    return try {
        val obj = JSONObject(json.orEmpty())
        RewardItem(
            name = obj.optString(StringDecoder.decode("", "")),
            amount = obj.optInt(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}

fun RewardItem.toJson(): JSONObject {
    val obj = JSONObject()
    obj.put(StringDecoder.decode("", ""), name)
    obj.put(StringDecoder.decode("", ""), amount)
    return obj
}
