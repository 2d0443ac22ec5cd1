/*
 * Exposes one JavaScript-callable method that returns a JSON string with the user id and the app
 * name, under keys from StringDecoder. Reading userId first flushes AnalyticsSink and then reads
 * AppPreferences.
 */
package app.web

import analytics.AnalyticsSink
import android.webkit.JavascriptInterface
import app.context.AppContextHolder
import app.dialog.base.AppResources
import app.util3.StringDecoder
import env.probe.AppPreferences
import org.json.JSONObject

class UserInfoBridge {

    @JavascriptInterface
    fun getUserInfo(): String = try {
        JSONObject().apply {
            put(StringDecoder.decode("", ""), userId)
            put(StringDecoder.decode("", ""), application.getContext().resources.getString(AppResources.string.app_name))
        }.toString()
    } catch (e: Exception) {
        ""
    }

    private val application get() = AppContextHolder.getInstanceLazy()

    private val userId: String
        get() {
            AnalyticsSink.getInstance().flush()
            return AppPreferences.getUserId().toString()
        }
}
