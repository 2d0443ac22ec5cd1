/*
 * Holds the ad module's process-wide state: an application Context and a config, both assigned
 * from outside. From them it derives settings, device ids, dp-to-pixel conversions, screen size
 * and the start of a day. Calls made before the fields are set fall back to null, empty strings,
 * zero, unscaled dp or a default PrivacyConfig.
 */
package app.cluster

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import java.util.Calendar

/**
 * 聚合广告模块的全局状态：应用 Context 与 ClusterFacade.init 交入的配置
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    @JvmField
    var appContext: Context? = null

    @JvmField
    var config: ClusterConfig? = null

    /** 开屏广告的宽高（0 表示用屏幕宽高） */
    var screenWidthKey: Int = 0
    var screenHeightKey: Int = 0

    val context: Context? get() = appContext

    @get:JvmName("instanceValue")
    val instance: AppContextHolder get() = this

    @JvmStatic
    fun getInstance(): AppContextHolder = this

    /** 当前配置（未初始化时为默认配置）的常用项 */
    class Settings(private val clusterConfig: ClusterConfig?) {
        val activityProvider: ActivityProvider? get() = clusterConfig?.activityGetter
        val reporter: TrackListener? get() = clusterConfig?.trackListener
        val debug: Boolean get() = clusterConfig?.isDebug ?: false
        val appVersion: String
            get() {
                val c = appContext ?: return ""
                // Empty when no context is set or the package has no versionName.
                return c.packageManager.getPackageInfo(c.packageName, 0).versionName ?: ""
            }
        val privacyConfig: PrivacyConfig get() = clusterConfig?.privacyConfig ?: PrivacyConfig()
        val defaultStrategy: Boolean get() = clusterConfig?.defaultStrategy ?: false
        val isAdsEnabled: Boolean get() = env.probe.AdConfig.isAdEnabled()
        /**
         * Each read builds a new Device over privacyConfig; with no config, that is a fresh
         * default PrivacyConfig each time.
         */
        val device: Device get() = Device(privacyConfig)
    }

    /** 设备标识，来自配置中的隐私配置 */
    class Device(private val privacyConfig: PrivacyConfig) {
        val imei: String get() = privacyConfig.getImei()
        val oaid: String get() = privacyConfig.getOaid()
        val deviceId: String get() = privacyConfig.getAndroidId()
        val uid: String get() = privacyConfig.getUserId()
        val appKey: String get() = privacyConfig.getAppKey()
        val appId: String get() = privacyConfig.getAppId()
    }

    /**
     * Each of these three accessors wraps the config current at the time of the call in a new
     * Settings.
     */
    @JvmStatic
    fun getOrDefault(): Settings = Settings(config)

    @JvmStatic
    fun getConfigOrDefault(): Settings = Settings(config)

    @get:JvmName("configOrDefault")
    val configOrDefault: Settings get() = Settings(config)

    @JvmStatic
    fun getAppContext(): Context? = appContext

    @JvmStatic
    fun dpToPx(dp: Float): Float {
        // Without a context the value is returned unscaled. At density 2.0, 8dp gives 16px; getDp
        // then truncates, so 1.5dp at density 2.75 gives 4.125 and then 4.
        val c = appContext ?: return dp
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.resources.displayMetrics)
    }

    @JvmStatic
    fun getDp(dp: Float): Int = dpToPx(dp).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = appContext?.resources?.displayMetrics?.widthPixels ?: 0

    @JvmStatic
    fun getScreenHeight(): Int = appContext?.resources?.displayMetrics?.heightPixels ?: 0

    /** 给定时刻所在当天 0 点的毫秒时间 */
    fun startOfDay(timeMillis: Long): Long {
        // Uses the default time zone and locale, so 15:30:12.345 local time becomes 00:00:00.000
        // on the same day.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
