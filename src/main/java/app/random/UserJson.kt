/*
 * Converts JSON text into UserProfile, UserPage and Wallet values and back, reading and writing
 * each field under a key from StringDecoder. parsePage handles nesting by turning each inner
 * object back into text and passing it to parseProfile or parseStats. The parse functions return
 * null only when the text is not a valid JSON object. The toJson extensions declare JSONException
 * rather than catching it.
 */
package app.random

import app.util3.StringDecoder
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fields are read with opt getters, so a missing or mistyped field gives an empty string or zero
 * rather than an exception.
 */
fun parseProfile(json: String): UserProfile? {
    return try {
        val obj = JSONObject(json)

        val name = obj.optString(StringDecoder.decode("", ""))
        val avatar = obj.optString(StringDecoder.decode("", ""))
        val cash = obj.optLong(StringDecoder.decode("", ""))
        val time = obj.optString(StringDecoder.decode("", ""))

        UserProfile(
            name = name,
            avatar = avatar,
            cash = cash,
            time = time
        )
    } catch (ignored: JSONException) {
        null
    }
}

fun parsePage(json: String): UserPage? {
    return try {
        val obj = JSONObject(json)

        val usersArr = obj.optJSONArray(StringDecoder.decode("", ""))
        // A missing array leaves users null rather than an empty list.
        val users = usersArr?.let {
            val out = arrayListOf<UserProfile?>()
            for (i in 0 until it.length()) {
                val item = it.optJSONObject(i)
                // Entries that are not objects become null, so the list keeps one slot per array
                // element.
                out.add(item?.let { parseProfile(it.toString()) })
            }
            out
        }

        val statsObj = obj.optJSONObject(StringDecoder.decode("", ""))
        val stats = statsObj?.let { parseStats(it.toString()) }

        UserPage(users = users, totalData = stats)
    } catch (ignored: JSONException) {
        null
    }
}

@Throws(JSONException::class)
fun UserProfile.profileToJson(): JSONObject {
    val obj = JSONObject()
    obj.put(StringDecoder.decode("", ""), name)
    obj.put(StringDecoder.decode("", ""), avatar)
    obj.put(StringDecoder.decode("", ""), cash)
    obj.put(StringDecoder.decode("", ""), time)
    return obj
}

@Throws(JSONException::class)
fun UserPage.pageToJson(): JSONObject {
    val obj = JSONObject()

    val arr = JSONArray()
    users?.forEach { p ->
        arr.put(p?.profileToJson() ?: null)
    }

    obj.put(StringDecoder.decode("", ""), arr)
    // In org.json, putting a null value removes the key, so a page without totals has no stats
    // entry at all.
    obj.put(StringDecoder.decode("", ""), totalData?.statsToJson() ?: null)
    return obj
}

@Throws(JSONException::class)
fun Wallet.statsToJson(): JSONObject {
    val obj = JSONObject()
    obj.put(StringDecoder.decode("", ""), count)
    obj.put(StringDecoder.decode("", ""), money)
    return obj
}

fun parseStats(json: String): Wallet? {
    return try {
        val obj = JSONObject(json)

        val check = obj.optInt(StringDecoder.decode("", ""))
        val money = obj.optInt(StringDecoder.decode("", ""))

        Wallet(
            count = check,
            money = money
        )
    } catch (ignored: JSONException) {
        null
    }
}
