/*
 * Routes main-frame load errors into one overridable hook, onLoadError, whose default stops the
 * page from loading further.
 */
package app.webclient

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 加载出错时回调 [onLoadError] 的 WebViewClient（AgentWeb 的错误处理端）。
 */
open class BaseWebViewClient : WebViewClient() {

    open fun onLoadError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        view?.stopLoading()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // A null request is treated as a main-frame error; sub-resource errors are ignored.
        if (request == null || request.isForMainFrame) {
            // A missing error object gives code 0 and a null description.
            onLoadError(view, error?.errorCode ?: 0, error?.description?.toString(), request?.url?.toString())
        }
    }
}
