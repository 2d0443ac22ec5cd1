package ad.flyweight

import app.logging.LogManager
import app.util3.StringDecoder

/** Logs a shown ad as one line: three hidden labels, each followed by the ad's uuid, its id and the request id. */
object AdEventReporter {

    @JvmStatic
    fun report(
        uuidText: String, uuidKey: String, uuid: String,
        adIdText: String, adIdKey: String, adId: String,
        requestText: String, requestKey: String, requestId: String
    ) {
        LogManager.log(
            StringDecoder.decode(uuidText, uuidKey) + uuid +
                StringDecoder.decode(adIdText, adIdKey) + adId +
                StringDecoder.decode(requestText, requestKey) + requestId
        )
    }
}
