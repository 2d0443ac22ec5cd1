/*
 * Converts a NoviceAwardDayTask to and from JSON. parseSettings reads ten fields in constructor
 * order, and toJson writes the same ten properties with keys from StringDecoder.
 */
package SyteTec

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun parseSettings(json: String?): NoviceAwardDayTask? = try {
    // Null input is parsed as empty text, which JSONObject rejects, so the function returns null.
    with(json ?: "") {
        JSONObject(this).run {
            // The opt* getters return 0, false or empty text for a missing key instead of
            // throwing, so partial JSON still builds a task.
            NoviceAwardDayTask(
                optInt(StringDecoder.decode("", "")),
                optInt(StringDecoder.decode("", "")),
                optInt(StringDecoder.decode("", "")),
                optBoolean(StringDecoder.decode("", "")),
                optInt(StringDecoder.decode("", "")),
                optString(StringDecoder.decode("", "")),
                optInt(StringDecoder.decode("", "")),
                optInt(StringDecoder.decode("", "")),
                optBoolean(StringDecoder.decode("", "")),
                optInt(StringDecoder.decode("", ""))
            )
        }
    }
} catch (e: JSONException) {
    // Only malformed JSON reaches here, and it returns null instead of throwing.
    null
}

/**
 * Keep the key order here the same as the argument order in parseSettings, or the two will no
 * longer round-trip.
 */
fun NoviceAwardDayTask.toJson(): JSONObject = JSONObject().apply {
    put(StringDecoder.decode("", ""), id)
    put(StringDecoder.decode("", ""), day)
    put(StringDecoder.decode("", ""), dayMode)
    put(StringDecoder.decode("", ""), lockStatus)
    put(StringDecoder.decode("", ""), taskType)
    put(StringDecoder.decode("", ""), taskName)
    put(StringDecoder.decode("", ""), taskProgressTotal)
    put(StringDecoder.decode("", ""), taskProgressCurrent)
    put(StringDecoder.decode("", ""), taskReceive)
    put(StringDecoder.decode("", ""), taskReward)
}
