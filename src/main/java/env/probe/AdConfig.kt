package env.probe

import android.annotation.SuppressLint
import android.provider.Settings
import app.channel.AppChannel
import app.util2.AppContextHolder
import kvstore.KeyValueStore
import java.util.UUID

/**
 * 设备与广告配置
 */
object AdConfig {
    private const val KEY_DEVICE_ID = "ad_config.device_id"
    private const val KEY_ENABLED = "ad_config.enabled"
    private const val KEY_AD_ENABLED = "ad_config.ad_enabled"

    /** 本机的设备 ID：首次取用时生成并保存 */
    @JvmStatic
    @Synchronized
    fun getDeviceId(): String {
        val store = KeyValueStore.get()
        val saved = store.getString(KEY_DEVICE_ID, "")
        if (saved.isNotEmpty()) return saved
        val id = getAndroidId().ifEmpty { UUID.randomUUID().toString() }
        store.putString(KEY_DEVICE_ID, id)
        return id
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String {
        val context = AppContextHolder.appContext ?: return ""
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** 未接入 OAID 服务，无法取得时为空 */
    @JvmStatic
    fun getOaid(): String = ""

    /** 系统不向普通应用提供 IMEI，为空 */
    @JvmStatic
    fun getImei(): String = ""

    /** 系统不向应用提供真实 MAC 地址，为空 */
    @JvmStatic
    fun getMacAddress(): String = ""

    @JvmStatic
    fun getVersion(): String {
        val context = AppContextHolder.appContext ?: return ""
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    @JvmStatic
    fun getChannel(): String = AppChannel.channel

    @JvmStatic
    fun isEnabled(): Boolean = KeyValueStore.get().getBoolean(KEY_ENABLED, true)

    @JvmStatic
    fun isAdEnabled(): Boolean = KeyValueStore.get().getBoolean(KEY_AD_ENABLED, true)
}
