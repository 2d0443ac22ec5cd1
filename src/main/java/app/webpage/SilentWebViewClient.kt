/*
 * A WebViewClient that swallows load errors: onLoadError does nothing, so BaseWebViewClient's own
 * error handling never runs.
 */
package app.webpage

import app.webclient.BaseWebViewClient

import android.webkit.WebView

/**
 * 静默 WebViewClient，忽略加载失败。
 */
class SilentWebViewClient : BaseWebViewClient() {
    override fun onLoadError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        // 不触发 super
    }
}
