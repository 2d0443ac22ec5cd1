/*
 * Forwards page start, page finish and main-frame errors to an optional WebPageListener. A
 * non-zero loadModel switches the WebView's cache off each time a page starts.
 */
package app.webpage

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 把页面开始、结束与出错转给 [WebPageListener] 的 WebViewClient。
 * @param loadModel 加载模型（WebPageFragment 的参数，非 0 时不使用缓存）
 */
open class WebPageViewClient(
    @JvmField val loadModel: Int = 0,
    @JvmField val webPageListener: WebPageListener? = null,
) : WebViewClient() {

    /**
     * The superclass runs before the listener is told.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // When loadModel is 0, the cache mode is left as it was.
        if (loadModel != 0) view?.settings?.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
        webPageListener?.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webPageListener?.onPageFinished(url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // A null request counts as main frame; errors on sub-resources reach no listener.
        if (request == null || request.isForMainFrame) {
            // A missing error or description gives an Exception whose message is null.
            webPageListener?.onError(Exception(error?.description?.toString()))
        }
    }
}
