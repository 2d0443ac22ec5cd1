package app.settings

import prefs.KeyValueStore
import app.util3.StringDecoder

/**
 * Centralized storage for settings keys
 */
object SettingsKeys {
    // Preference keys
    val NOTIFICATION_KEY = StringDecoder.decode("", "")
    val BULLET_SCREENS_KEY = StringDecoder.decode("", "")
    val VIBRATE_KEY = StringDecoder.decode("", "")

    fun getBulletScreens(): Boolean =
        KeyValueStore.instance().getBoolean(BULLET_SCREENS_KEY, true)

    fun getNotification(): Boolean =
        KeyValueStore.instance().getBoolean(NOTIFICATION_KEY, true)

    fun getVibrate(): Boolean =
        KeyValueStore.instance().getBoolean(VIBRATE_KEY, true)

    fun setBulletScreens(enabled: Boolean) {
        KeyValueStore.instance().putBoolean(BULLET_SCREENS_KEY, enabled)
    }

    fun setNotification(enabled: Boolean) {
        KeyValueStore.instance().putBoolean(NOTIFICATION_KEY, enabled)
    }

    fun setVibrate(enabled: Boolean) {
        KeyValueStore.instance().putBoolean(VIBRATE_KEY, enabled)
    }
}
