/*
 * Supplies device and user identifiers to the ad cluster as its PrivacyConfig, which
 * AppInitializer.start passes in. Most getters call AnalyticsSink's checkInit or checkReady before
 * reading AdConfig or AppPreferences. Nullable results are turned into empty strings so callers
 * get a non-null value.
 */
package app.util3

import app.assets.loadAsset
import app.cluster.PrivacyConfig
import app.dialog.base.ConfigText
import app.dialog2.UserRepository
import app.imageloader.NetworkUtils
import app.util2.AppContextHolder
import env.probe.AdConfig
import env.probe.AppPreferences
import analytics.AnalyticsSink

/**
 * 设备隐私信息提供者
 */
class DeviceInfoProvider : PrivacyConfig() {
    override fun getImei(): String {
        AnalyticsSink.getCore().checkInit()
        return AdConfig.getImei()
    }

    override fun getOaid(): String {
        // Unlike the other getters, this reads a bundled asset as UTF-8 text. The !! throws
        // NullPointerException if AppContextHolder was never set, and nothing here catches it.
        val result = loadAsset(AppContextHolder.appContext!!, StringDecoder.decode("", ""))
        return String(result, Charsets.UTF_8)
    }

    override fun getMacAddress(): String {
        AnalyticsSink.getCore().checkInit()
        val mac = AdConfig.getMacAddress()
        return mac ?: ""
    }

    override fun getAndroidId(): String {
        AnalyticsSink.getCore().checkInit()
        val androidId = AdConfig.getAndroidId()
        return androidId ?: ""
    }

    override fun getIpAddress(): String {
        AnalyticsSink.getCore().checkInit()
        val ip = NetworkUtils.getIpAddress(true)
        return ip ?: ""
    }

    /**
     * Uses checkReady rather than checkInit before reading from AppPreferences, as getUserId also
     * does.
     */
    override fun getDataLevel(): Int {
        AnalyticsSink.getCore().checkReady()
        return AppPreferences.getDataLevel()
    }

    override fun isLocationAllowed(): Boolean {
        AnalyticsSink.getCore().checkInit()
        return AdConfig.isEnabled()
    }

    override fun getSimOperator(): String {
        return ConfigText.getConfigText(R.string.app_dlg_text_h)
    }

    override fun getAdLevel(): Int {
        return UserRepository.getEcpmLevel()
    }

    override fun getUserId(): String {
        AnalyticsSink.getCore().checkReady()
        // The numeric user id is returned in its decimal string form.
        return AppPreferences.getUserIdNumber().toString()
    }
}
