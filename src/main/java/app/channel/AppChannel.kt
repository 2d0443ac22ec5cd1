/*
 * Resolves a channel name from the providers in array order, taking the first non-empty answer or
 * else defaultChannel. init stores the context and default once, and ManifestChannelSource reads
 * appContext, which stays null until init runs.
 */
package app.channel

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppChannel {
    @SuppressLint("StaticFieldLeak")
    var appContext: Context? = null
    var initialized = false
    var defaultChannel: String = ""

    /** 优先级：按数组顺序依次读取 → 回退到默认渠道 */
    private val providers by lazy {
        arrayOf(
            ManifestChannelSource(),
            BatteryListAdapter()
        )
    }

    val channel: String
        get() {
            for (provider in providers) {
                val ch = provider.get()
                if (!ch.isNullOrEmpty()) return ch
            }
            return defaultChannel
        }

    @JvmName("channelOf") fun getChannel(): String = channel
    val instance: AppChannel get() = this

    object Info { fun channel(): String = AppChannel.channel }

    fun init(context: Context, defaultChannel: String) {
        // Later calls keep the first context and default in place.
        if (!initialized) {
            initialized = true
            this.defaultChannel = defaultChannel
            appContext = context
        }
    }
}
