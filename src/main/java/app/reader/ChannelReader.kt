/*
 * Returns the manifest meta-data value stored under StringDecoder's key as text, or empty text
 * when the context, the metadata, the key or the package lookup is absent.
 */
package app.reader

import android.content.Context
import android.content.pm.PackageManager
import app.util3.StringDecoder

/** 从 AndroidManifest 的 meta-data 读取渠道 */
object ChannelReader {
    fun readChannel(context: Context?): String {
        val c = context ?: return ""
        return try {
            val info = c.packageManager.getApplicationInfo(c.packageName, PackageManager.GET_META_DATA)
            // toString also covers numeric meta-data values.
            info.metaData?.get(StringDecoder.decode("", ""))?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
