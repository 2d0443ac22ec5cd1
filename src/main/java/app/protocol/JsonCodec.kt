/*
 * Converts Envelope and Timestamp to and from org.json objects, with each key name produced by
 * Strings.decode. Parsing returns null on malformed JSON, while serializing lets JSONException
 * propagate.
 */
package app.protocol

import app.util3.StringDecoder as Strings
import org.json.JSONException
import org.json.JSONObject

/** Parse a Timestamp from JSON. */
fun parseTimestamp(json: String): Timestamp? {
    return try {
        val o = JSONObject(json)
        // optLong yields 0 when the key is absent or not numeric, so such input gives
        // Timestamp(0), not null.
        Timestamp(o.optLong(Strings.decode("", "")))
    } catch (e: JSONException) {
        null
    }
}

/** Parse an Envelope from JSON. */
fun parseEnvelope(json: String): Envelope? {
    return try {
        val o = JSONObject(json)
        val code = o.optInt(Strings.decode("", ""))
        val msg = o.optString(Strings.decode("", ""))
        val dataObj = o.optJSONObject(Strings.decode("", ""))
        // A missing or non-object data field leaves data null; otherwise the nested object is
        // re-serialized and parsed again.
        val data = dataObj?.let { parseTimestamp(it.toString()) }
        Envelope(code, msg, data)
    } catch (e: JSONException) {
        null
    }
}

/** Serialize a Timestamp to a JSONObject. */
@Throws(JSONException::class)
fun timestampToJson(ts: Timestamp): JSONObject {
    val o = JSONObject()
    o.put(Strings.decode("", ""), ts.timestamp)
    return o
}

/** Serialize an Envelope to a JSONObject. */
@Throws(JSONException::class)
fun envelopeToJson(env: Envelope): JSONObject {
    val o = JSONObject()
    o.put(Strings.decode("", ""), env.code)
    o.put(Strings.decode("", ""), env.msg)
    o.put(Strings.decode("", ""), env.data?.let { timestampToJson(it) })
    return o
}
