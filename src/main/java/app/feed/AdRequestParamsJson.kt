/*
 * parse and toJson use the same six keys, so text written by toJson parses back to the same field
 * values.
 */
package app.feed

import org.json.JSONException
import org.json.JSONObject

/** [AdRequestParams] to and from the JSON text that ExpressFeedFragment keeps in its arguments. */
object AdRequestParamsJson {
    fun parse(json: String?): AdRequestParams? {
        // Null, empty or malformed text returns null rather than throwing.
        if (json.isNullOrEmpty()) return null
        return try {
            val obj = JSONObject(json)
            // optInt reads a missing or non-numeric key as 0. A missing or null slot id becomes
            // null, so {"adSlotId":null} gives adSlotId null.
            AdRequestParams(
                bucPositionId = obj.optInt("bucPositionId"),
                feedSlotId = if (obj.isNull("feedSlotId")) null else obj.optString("feedSlotId"),
                adSlotId = if (obj.isNull("adSlotId")) null else obj.optString("adSlotId"),
                transactionType = obj.optInt("transactionType"),
                pageCode = obj.optInt("pageCode"),
                prePageCode = obj.optInt("prePageCode"),
            )
        } catch (e: JSONException) {
            null
        }
    }

    fun toJson(params: AdRequestParams): JSONObject {
        val obj = JSONObject()
        obj.put("bucPositionId", params.bucPositionId)
        // A null slot id is stored as JSONObject.NULL so the key stays present and parse reads it
        // back as null.
        obj.put("feedSlotId", params.feedSlotId ?: JSONObject.NULL)
        obj.put("adSlotId", params.adSlotId ?: JSONObject.NULL)
        obj.put("transactionType", params.transactionType)
        obj.put("pageCode", params.pageCode)
        obj.put("prePageCode", params.prePageCode)
        return obj
    }
}
