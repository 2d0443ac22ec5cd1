/*
 * Implements the mediation SDK's ATBiddingNotice callbacks for one wrapped ad object and passes
 * win and loss results on to it when it is a UnifiedInterstitialAD. Prices are rounded to whole
 * numbers and put into a small parameter map, which is handed to sendWinNotification or
 * sendLossNotification. If the cast, the call or anything else in a notify path throws, adObject
 * is set to null, so later notifications on this instance reach no ad.
 */
package ad.splash.config

import android.util.Log
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingNotice
import com.anythink.core.api.ATInitMediation
import com.anythink.core.api.ATSDK
import com.qq.e.ads.LiteAbstractAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import app.util3.StringDecoder
import java.util.HashMap

/**
 * 竞价结果通知
 */
class AdBidNotice(var adObject: Any?) : ATBiddingNotice {
    /**
     * Tells the mediation SDK that the price arguments passed to the notify methods are in RMB
     * cents.
     */
    override fun getNoticePriceCurrency(): ATAdConst.CURRENCY? = ATAdConst.CURRENCY.RMB_CENT
    /**
     * Display notices are accepted and ignored.
     */
    override fun notifyBidDisplay(isWinner: Boolean, displayPrice: Double) {}
    override fun notifyBidWin(costPrice: Double, secondPrice: Double, extra: Map<String?, Any?>?) {

        val params = HashMap<String, Any>(4)
        // Math.round then toInt, so a second price of 1234.6 is sent as 1235.
        params[StringDecoder.decode("", "")] = Math.round(secondPrice).toInt()

        //尝试通知广点通
        val ad: LiteAbstractAD?
        try {
            // as? gives null for any other ad type, and the !! on the next line then throws into
            // the catch.
            ad = adObject as? UnifiedInterstitialAD
            val ecpm = ad!!.getECPM()
            params[StringDecoder.decode("", "")] = ecpm
            if (ATSDK.isNetworkLogDebug()) {
                Log.i(StringDecoder.decode("", ""), "${adObject ?: ""}${StringDecoder.decode("", "")}$params")
            }
            //发送竞胜结果
            ad.sendWinNotification(params)
        } catch (e: Throwable) {
            // Clearing the reference keeps later notifications from reaching this ad.
            adObject = null
        }
    }

    /**
     * @param extra 可能是 null
     */
    override fun notifyBidLoss(lossCode: String, winPrice: Double, extra: Map<String?, Any?>?) {
        val lossReasonInt: Int
        // Turns the SDK loss code into a numeric reason: one code maps to 2, two codes map to 1,
        // and any other code maps to 10001.
        when (lossCode) {
            StringDecoder.decode("", "") -> lossReasonInt = 2
            StringDecoder.decode("", "") -> lossReasonInt = 1
            StringDecoder.decode("", "") -> lossReasonInt = 1
            else -> lossReasonInt = 10001
        }

        val params = HashMap<String, Any>(4)
        // The winning price is rounded the same way as in notifyBidWin, for example 99.5 becomes
        // 100.
        params[StringDecoder.decode("", "")] = Math.round(winPrice).toInt()
        params[StringDecoder.decode("", "")] = lossReasonInt
        try {
            // extra 中没有该值时为 -1
            var adnIdInt: Int = ATInitMediation.getIntFromMap(
                extra,
                StringDecoder.decode("", ""),
                -1
            )
            // Remaps the network id read from extra: 2 and 4 swap, 1 and 3 stay, and any other
            // value, including the -1 default, passes through unchanged.
            when (adnIdInt) {
                1 -> adnIdInt = 1
                2 -> adnIdInt = 4
                3 -> adnIdInt = 3
                4 -> adnIdInt = 2
            }
            // The id is added only when the lookup did not give -1.
            if (adnIdInt!=-1) {
                params[StringDecoder.decode("", "")] = adnIdInt
            }
        } catch (ignore: Throwable) {

        }

        // Logging runs only when the SDK's network debug log is enabled.
        if (ATSDK.isNetworkLogDebug()) {
            Log.i(StringDecoder.decode("", ""), """
                         ${adObject ?: ""}${StringDecoder.decode("", "")}$lossCode${StringDecoder.decode("", "")}$lossReasonInt
                         $params
                         """.trimIndent())
        }

        //尝试通知广点通
        val ad: LiteAbstractAD?
        try {
            // A different ad type or an already cleared reference makes the !! below throw, so no
            // loss notice is sent and adObject becomes null.
            ad = adObject as? UnifiedInterstitialAD

            //发送竞败结果
            ad!!.sendLossNotification(params)
        } catch (e: Throwable) {
            adObject = null
        }
    }
}
