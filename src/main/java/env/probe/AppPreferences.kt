package env.probe

import analytics.AnalyticsSink
import app.dialog2.UserRepository
import app.dialog2.VipManager
import kvstore.KeyValueStore

/**
 * 应用设置：标志存于键值存储；登录与会员状态取自用户与会员流程，用户 ID 取自统计 SDK
 */
object AppPreferences {
    private const val PREFIX = "app_prefs."
    private const val KEY_RESET_TAG = PREFIX + "reset_tag"
    private const val KEY_AD_FREE = PREFIX + "ad_free"
    private const val KEY_ADS_ENABLED = PREFIX + "ads_enabled"
    private const val KEY_AD_CONFIGURED = PREFIX + "ad_configured"
    private const val KEY_SPLASH_SKIPPED = PREFIX + "splash_skipped"
    private const val KEY_LAUNCH_RECORDED = PREFIX + "launch_recorded"
    private const val KEY_TERMS_ACCEPTED = PREFIX + "terms_accepted"
    private const val KEY_ONBOARDING_DONE = PREFIX + "onboarding_done"
    private const val KEY_PERMISSION_ASKED = PREFIX + "permission_asked"
    private const val KEY_OPTED_OUT = PREFIX + "opted_out"
    private const val KEY_ENABLED = PREFIX + "enabled"
    private const val KEY_SCREEN_KEEP_ON = PREFIX + "screen_keep_on"
    private const val KEY_KEEP_ON_DISABLED = PREFIX + "keep_on_disabled"
    private const val KEY_DATA_LEVEL = PREFIX + "data_level"
    private const val KEY_USER_ID_NUMBER = PREFIX + "user_id_number"
    private const val KEY_LAST_SESSION_TIME = PREFIX + "last_session_time"

    private val flagKeys = listOf(
        KEY_AD_FREE, KEY_ADS_ENABLED, KEY_AD_CONFIGURED, KEY_SPLASH_SKIPPED, KEY_LAUNCH_RECORDED,
        KEY_TERMS_ACCEPTED, KEY_ONBOARDING_DONE, KEY_PERMISSION_ASKED, KEY_OPTED_OUT, KEY_ENABLED,
        KEY_SCREEN_KEEP_ON, KEY_KEEP_ON_DISABLED, KEY_DATA_LEVEL, KEY_USER_ID_NUMBER, KEY_LAST_SESSION_TIME
    )

    private val store: KeyValueStore get() = KeyValueStore.get()

    /** 账户状态 */
    class AccountState {
        fun isPremium(): Boolean = AppPreferences.isPremium()
        fun isAdFree(): Boolean = AppPreferences.isAdFree()
        fun isInitialized(): Boolean = AnalyticsSink.getCore().checkInit()
    }

    val accountState = AccountState()

    @JvmStatic
    fun getInstance(): AppPreferences = this

    /** 会员（VIP）用户 */
    @JvmStatic
    fun isPremium(): Boolean = VipManager.isVip

    @JvmStatic
    fun isLoggedIn(): Boolean = UserRepository.isLoggedIn()

    @JvmStatic
    fun isAdFree(): Boolean = store.getBoolean(KEY_AD_FREE, false)

    @JvmStatic
    fun isAdDisabled(): Boolean = isAdFree()

    @JvmStatic
    fun isAdsEnabled(): Boolean = store.getBoolean(KEY_ADS_ENABLED, true)

    @JvmStatic
    fun isAdConfigured(): Boolean = store.getBoolean(KEY_AD_CONFIGURED, true)

    @JvmStatic
    fun isSplashSkipped(): Boolean = store.getBoolean(KEY_SPLASH_SKIPPED, false)

    @JvmStatic
    fun isLaunchRecorded(): Boolean = store.getBoolean(KEY_LAUNCH_RECORDED, false)

    @JvmStatic
    fun isTermsAccepted(): Boolean = store.getBoolean(KEY_TERMS_ACCEPTED, false)

    @JvmStatic
    fun isOnboardingDone(): Boolean = store.getBoolean(KEY_ONBOARDING_DONE, false)

    @JvmStatic
    fun isPermissionAsked(): Boolean = store.getBoolean(KEY_PERMISSION_ASKED, false)

    @JvmStatic
    fun isOptedOut(): Boolean = store.getBoolean(KEY_OPTED_OUT, false)

    @JvmStatic
    fun isEnabled(): Boolean = store.getBoolean(KEY_ENABLED, false)

    @JvmStatic
    fun isScreenKeepOn(): Boolean = store.getBoolean(KEY_SCREEN_KEEP_ON, false)

    @JvmStatic
    fun isKeepOnDisabled(): Boolean = store.getBoolean(KEY_KEEP_ON_DISABLED, false)

    @JvmStatic
    fun getDataLevel(): Int = store.getInt(KEY_DATA_LEVEL, 0)

    @JvmStatic
    fun getUserIdNumber(): Long = store.getLong(KEY_USER_ID_NUMBER, 0L)

    @JvmStatic
    fun getLastSessionTime(): Long = store.getLong(KEY_LAST_SESSION_TIME, 0L)

    @JvmStatic
    fun getUserId(): String? = AnalyticsSink.getInstance().preferences().getUserId()

    /** 标记变化时（如新版本）清空上述设置 */
    @JvmStatic
    fun resetAllIfNeeded(tag: String) {
        if (store.getString(KEY_RESET_TAG, "") == tag) return
        flagKeys.forEach { store.remove(it) }
        store.putString(KEY_RESET_TAG, tag)
    }
}
