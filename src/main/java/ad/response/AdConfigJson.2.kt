/*
 * Converts an ad configuration between JSON and AdConfig2: parse reads a platform map, an integer
 * list and a slot list from one JSON object, and toJson writes the same three sections back.
 * Section keys come from StringDecoder in both functions, so they must match for a round trip, and
 * toJson writes an empty section where a field is null.
 */
@file:JvmName("AdConfigJson")

package ad.response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util3.StringDecoder
import java.util.ArrayList
import java.util.LinkedHashMap

fun parse(json: String?): AdConfig2? {
    return try {
        // A null input becomes an empty string, which JSONObject rejects, so parse returns null.
        val root = JSONObject(json.orEmpty())
        val platformInfo = root.optJSONObject(StringDecoder.decode("", ""))?.let { obj ->
            val m = LinkedHashMap<Int, String>()
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                m[key.toInt()] = obj.optString(key)
            }
            m
        }
        val slotIds = root.optJSONArray(StringDecoder.decode("", ""))?.let { a ->
            val list = ArrayList<Int>()
            for (i in 0 until a.length()) list.add(a.optInt(i))
            list
        }
        val adList = root.optJSONArray(StringDecoder.decode("", ""))?.let { a ->
            val list = ArrayList<AdSlot2?>()
            // Each entry is re-serialized and handed to adSlotFromJson; a non-object entry yields
            // the string "null".
            for (i in 0 until a.length()) list.add(adSlotFromJson(a.optJSONObject(i).toString()))
            list
        }
        AdConfig2(platformInfo, slotIds, adList)
    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }
}

fun AdConfig2.toJson(): JSONObject {
    val obj = JSONObject()
    val map = JSONObject()
    platformInfo?.forEach { (k, v) -> map.put(k.toString(), v) }
    obj.put(StringDecoder.decode("", ""), map)
    val slots = JSONArray()
    contents?.forEach { slots.put(it) }
    obj.put(StringDecoder.decode("", ""), slots)
    val list = JSONArray()
    adList?.forEach { list.put(it?.let { s2 -> s2.toJson() }) }
    obj.put(StringDecoder.decode("", ""), list)
    return obj
}
