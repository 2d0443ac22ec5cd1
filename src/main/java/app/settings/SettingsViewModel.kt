/*
 * Exposes the three settings as MutableStateFlows and persists changes through SettingsKeys. Each
 * flow is seeded from the store once, on first access. The update methods only persist and leave
 * the flows unchanged, so collectors see a new value only if the caller also sets it on the
 * returned flow.
 */
package app.settings

import android.app.Application
import app.dialog.base.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel for settings screen
 * Handles settings state and persistence
 */
class SettingsViewModel(
    application: Application,
) : ResourceViewModel(application) {

    fun bulletScreensState(): MutableStateFlow<Boolean> {
        return bulletScreensFlow
    }
    fun notificationState(): MutableStateFlow<Boolean> {
        return notificationFlow
    }
    fun vibrateState(): MutableStateFlow<Boolean> {
        return vibrateFlow
    }
    /**
     * The lazy initializer reads the store on the first call to bulletScreensState(), not when the
     * view model is constructed.
     */
    private val bulletScreensFlow by lazy { MutableStateFlow(SettingsKeys.getBulletScreens()) }
    private val notificationFlow by lazy { MutableStateFlow(SettingsKeys.getNotification()) }
    private val vibrateFlow by lazy { MutableStateFlow(SettingsKeys.getVibrate()) }

    fun updateBulletScreens(enabled: Boolean) {
        SettingsKeys.setBulletScreens(enabled)
    }

    fun updateNotification(enabled: Boolean) {
        SettingsKeys.setNotification(enabled)
    }

    fun updateVibrate(enabled: Boolean) {
        SettingsKeys.setVibrate(enabled)
    }
}
