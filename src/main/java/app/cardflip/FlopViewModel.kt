/*
 * Keeps a per-hour count and an enabled setting as state flows. Both are read from KeyValueStore2
 * when the view model is built, and each setter writes its new value back. The count is stored
 * under keyPrefix plus the start of the current server hour, and defaults to 30 when nothing is
 * stored for that hour.
 */
package app.cardflip

import android.app.Application
import app.dialog.base.ResourceViewModel
import app.protocol.ConfigRepository
import Prefs2.KeyValueStore2
import ads.feed.Formatting as TextBuilder
import app.util2.startOfHour
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class FlopViewModel(application: Application) : ResourceViewModel(application) {

    val maxCount = 5

    private val keyPrefix = StringDecoder.decode("", "")
    val settingKey = StringDecoder.decode("", "")

    // Count left for the current hour, stored under a key per hour
    val countFlow = MutableStateFlow(
        Prefs2.KeyValueStore2.instance().getInt(
            TextBuilder.start(keyPrefix)
                .append(ConfigRepository.TimeHelper.currentServerTime().startOfHour())
                .toString(), 30
        )
    )

    /**
     * Defaults to true when nothing is stored under settingKey.
     */
    val enabledFlow = MutableStateFlow(
        Prefs2.KeyValueStore2.instance().getBoolean(
            settingKey, true
        )
    )

    /**
     * Lowers the flow value first, then stores it under the key for the server hour at call time.
     * If the hour has changed since construction, the count carried over is written under the new
     * hour's key.
     */
    fun decrementCount() {
        countFlow.value--
        Prefs2.KeyValueStore2.instance()
            .putInt(keyPrefix + ConfigRepository.TimeHelper.currentServerTime().startOfHour(), countFlow.value)
    }

    fun setEnabled(enabled: Boolean) {
        enabledFlow.value = enabled
        Prefs2.KeyValueStore2.instance().putBoolean(settingKey, enabled)
    }

}
