/*
 * Answers the SDK's device id queries with the app context's IMEI and OAID, and returns an empty
 * GAID.
 */
package PriteRel

import app.cluster.AppContextHolder
import com.anythink.core.api.ATPrivacyConfig

class PrivacyConfigImpl:ATPrivacyConfig {
    override fun getDevImei(): String = AppContextHolder.getOrDefault().device.imei

    override fun getDevOaid(): String = AppContextHolder.getOrDefault().device.oaid

    override fun getDevGaid(): String = ""
}
