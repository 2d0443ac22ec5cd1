/*
 * Converts ItemEntity to and from a JSONObject whose keys all come from StringDecoder.decode, and
 * builds a starting ItemEntity from a WalletItem. fromJson passes its values positionally in the
 * same order toJson writes them.
 */
package app.reward

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun ItemEntity.toJson(): JSONObject = JSONObject().apply {
  put(StringDecoder.decode("", ""), id)
  put(StringDecoder.decode("", ""), coin)
  put(StringDecoder.decode("", ""), remain)
  put(StringDecoder.decode("", ""), label)
  put(StringDecoder.decode("", ""), times)
  put(StringDecoder.decode("", ""), maxTimes)
  put(StringDecoder.decode("", ""), flagA)
  put(StringDecoder.decode("", ""), flagB)
  put(StringDecoder.decode("", ""), flagC)
  put(StringDecoder.decode("", ""), flagD)
}

/**
 * Invalid JSON returns null, and so does null input, since the empty string it becomes is not a
 * JSON object. Missing keys read as 0, empty string or false.
 */
fun fromJson(json: String?): ItemEntity? {
  return try {
    val j = JSONObject(json ?: "")
    ItemEntity(
      j.optInt(StringDecoder.decode("", "")),
      j.optInt(StringDecoder.decode("", "")),
      j.optInt(StringDecoder.decode("", "")),
      j.optString(StringDecoder.decode("", "")),
      j.optInt(StringDecoder.decode("", "")),
      j.optInt(StringDecoder.decode("", "")),
      j.optBoolean(StringDecoder.decode("", "")),
      j.optBoolean(StringDecoder.decode("", "")),
      j.optBoolean(StringDecoder.decode("", "")),
      j.optBoolean(StringDecoder.decode("", ""))
    )
  } catch (e: JSONException) { null }
}

fun app.reward.WalletItem.toSettings(): ItemEntity {
  // Integer division: coin 250 gives 2 here and for coinInc, and any coin below 100 gives 0.
  val coinTimes=coin/100
  val coinInc=coin/100
  val flag=additional?.flag
  // The fifth argument is fixed at 1, and the sixth falls back to 5 when additional or
  // needViewCount is null.
  return ItemEntity(
    0,
    coinTimes,
    coinInc,
    flag,
    1,
    additional?.needViewCount ?: 5,
    false,false,false,false
  )
}
