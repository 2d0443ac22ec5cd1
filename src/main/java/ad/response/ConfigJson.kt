/*
 * Maps an AdSlot2 to and from JSON. Parsing reads four scalar fields, then takes three nested
 * objects, turns each back into a string and passes it to its own parser (biddingConfigFromJson,
 * parseAdResponse, waterfallConfigFromJson). toJson reverses this through each part's toJson.
 */
package ad.response

import org.json.JSONException
import org.json.JSONObject
import app.util3.StringDecoder as Strings

fun adSlotFromJson(json: String?): AdSlot2? {
    return try {
        val jsonObj = JSONObject(json ?: "")
        val slotId = jsonObj.optInt(Strings.decode("", ""))
        val slotName = jsonObj.optString(Strings.decode("", ""))
        val enable = jsonObj.optInt(Strings.decode("", ""))
        val globalTime = jsonObj.optInt(Strings.decode("", ""))
        // An absent nested object gives a null string, so biddingConfigFromJson and
        // waterfallConfigFromJson return null and the slot is still built with that part null.
        val biddingAdObj = jsonObj.optJSONObject(Strings.decode("", ""))
        val biddingAd = biddingConfigFromJson(biddingAdObj?.toString())
        val priceAdObj = jsonObj.optJSONObject(Strings.decode("", ""))
        val priceAd = parseAdResponse(priceAdObj?.toString())
        val bottomAdObj = jsonObj.optJSONObject(Strings.decode("", ""))
        val bottomAd = waterfallConfigFromJson(bottomAdObj?.toString())

        AdSlot2(slotId, slotName, enable, globalTime, biddingAd, priceAd, bottomAd)
    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }
}

fun AdSlot2.toJson(): JSONObject {
    val jsonObj = JSONObject()
    jsonObj.put(Strings.decode("", ""), slotId)
    jsonObj.put(Strings.decode("", ""), slotName)
    jsonObj.put(Strings.decode("", ""), enable)
    jsonObj.put(Strings.decode("", ""), globalTime)
    // org.json removes a key whose value is null, so absent parts are left out rather than written
    // as null.
    jsonObj.put(Strings.decode("", ""), biddingAD?.toJson())
    jsonObj.put(Strings.decode("", ""), priceAD?.toJson())
    jsonObj.put(Strings.decode("", ""), bottomAD?.toJson())
    return jsonObj
}
