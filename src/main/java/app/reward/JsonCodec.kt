/*
 * Converts Envelope and Payload to and from org.json objects, taking each key from Strings.decode;
 * parsing returns null instead of throwing on malformed text.
 */
package app.reward

import app.util3.StringDecoder as Strings
import org.json.JSONException
import org.json.JSONObject

fun parsePayload(json: String?): Payload? =
    try {
        val o = JSONObject(json.orEmpty())
        Payload(content = o.optString(Strings.decode("", "")))
    } catch (_: JSONException) {
        null
    }

/**
 * A missing data object leads to parsePayload(null), whose empty text throws and is caught there,
 * so data becomes null while the envelope still parses.
 */
fun parseEnvelope(json: String?): Envelope? =
    try {
        val o = JSONObject(json.orEmpty())

        Envelope(
            code = o.optInt(Strings.decode("", "")),
            message = o.optString(Strings.decode("", "")),
            data = parsePayload(o.optJSONObject(Strings.decode("", ""))?.toString())
        )
    } catch (_: JSONException) {
        null
    }

fun Payload.payloadToJson(): JSONObject = JSONObject().apply {
    put(Strings.decode("", ""), content)
}

fun Envelope.envelopeToJson(): JSONObject = JSONObject().apply {
    put(Strings.decode("", ""), code)
    put(Strings.decode("", ""), message)
    // org.json removes the key when the value is null, so a null payload leaves no data entry.
    put(Strings.decode("", ""), data?.payloadToJson())
}
