/*
 * Converts AdBid to and from org.json objects, fetching every field key from StringDecoder.decode
 * at call time.
 */
package app.splash

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns null only on malformed JSON; missing or mistyped fields become "" or 0 via
 * optString/optInt rather than failing.
 */
fun parse(json: String): AdBid? {
	return try {
		JSONObject(json).run {
			AdBid(
				uuid = optString(StringDecoder.decode("", "")),
				slotId = optInt(StringDecoder.decode("", "")),
				platformId = optInt(StringDecoder.decode("", "")),
				adId = optString(StringDecoder.decode("", "")),
				price = optInt(StringDecoder.decode("", ""))
			)
		}
	} catch (e: JSONException) {
		null
	}
}

/**
 * Writes the same five keys that parse reads.
 */
fun AdBid.toJson(): JSONObject {
	return JSONObject().apply {
		put(StringDecoder.decode("", ""), uuid)
		put(StringDecoder.decode("", ""), slotId)
		put(StringDecoder.decode("", ""), platformId)
		put(StringDecoder.decode("", ""), adId)
		put(StringDecoder.decode("", ""), price)
	}
}
