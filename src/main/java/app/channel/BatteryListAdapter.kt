/*
 * Reads a channel name from an asset file as trimmed UTF-8 text. It returns null when there is no
 * app context or the read throws.
 */
package app.channel

import app.assets.loadAsset
import app.util3.StringDecoder

/** 从 assets 中的渠道文件读取渠道 */
class BatteryListAdapter : ChannelSource {
    override fun get(): String? {
        val context = AppChannel.appContext ?: return null
        return try {
            String(loadAsset(context, StringDecoder.decode("", "")), Charsets.UTF_8).trim()
        } catch (e: Exception) {
            null
        }
    }
}
