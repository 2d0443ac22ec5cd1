/*
 * Serves device identifiers to IdentifierSource callers. Each getter calls checkInit before
 * reading AdConfig, and the nullable results are mapped to empty strings.
 */
package app.util3

import app.webpage.IdentifierSource
import env.probe.AdConfig
import analytics.AnalyticsSink

class OaidProvider : IdentifierSource {
    override fun getDeviceIdentifier(): String {
        AnalyticsSink.getCore().checkInit()
        return AdConfig.getImei()
    }

    /**
     * Returns the Android ID from AdConfig, not a MAC address.
     */
    override fun getMacAddress(): String {
        AnalyticsSink.getCore().checkInit()
        val androidId = AdConfig.getAndroidId()
        return androidId ?: ""
    }

    override fun getOAID(): String {
        AnalyticsSink.getCore().checkInit()
        val oaid = AdConfig.getOaid()
        return oaid ?: ""
    }
}
