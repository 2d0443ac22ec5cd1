/*
 * Opens the notice page in WebViewActivity and attaches signed bytes when the notice URL passes
 * StringMatcher. getSignBytes flushes AnalyticsSink, reads the user id and appends it after
 * several StringDecoder pieces, then encodes the whole string as UTF-8.
 */
package app.web

import analytics.AnalyticsSink
import android.content.Context
import app.dialog.base.AppResources
import app.util3.StringDecoder
import app.webpage.WebViewActivity
import env.probe.AppPreferences
import env.probe.StringMatcher

object WebHelper {
    /**
     * Computed once, when WebHelper is first accessed.
     */
    val KEY_NAME = StringDecoder.decode("", "")

    fun getSignBytes(): ByteArray {
        AnalyticsSink.getInstance().flush()
        val userId = AppPreferences.getUserId().toString()
        val firstPart = StringDecoder.decode("", "")
        val secondPart = StringDecoder.decode("", "")
        return (StringDecoder.decode("", "") +
                firstPart + StringDecoder.decode("", "") +
                secondPart + StringDecoder.decode("", "") + userId)
            .toByteArray(Charsets.UTF_8)
    }

    /**
     * open behaves exactly like showNotice.
     */
    fun open(context: Context) = showNotice(context)

    fun showNotice(context: Context) {
        // The notice string resource is used as the URL, and the same string is passed as both
        // text arguments to StringMatcher.
        context.resources.getString(AppResources.string.notice).let {
            // Matching pages are opened with the signed data
            if (StringMatcher.matches("", "", it, "", "", it, false)) {
                WebViewActivity.open(context, it, false, getSignBytes())
            } else
                WebViewActivity.open(context, it)
        }
    }
}
