/*
 * Wraps one WebView created for a fragment and exposes its navigation, JavaScript calls and
 * lifecycle through inner helper objects. Builder collects a container, clients, a security level
 * and named JavaScript objects. createAgent then makes the WebView with JavaScript and DOM storage
 * on, installs all of these, adds the view to the container and returns the agent. go or post
 * marks the agent ready, and back works only while it is ready. LifeCycle.onDestroy clears that
 * flag and tears the view down, so no later call should use the WebView.
 */
package webagent

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.webclient.BaseWebViewClient

/**
 * 网页控制对象：在容器里放一个 WebView，挂上 ChromeClient / WebViewClient / 出错处理与 JS 对象，
 * 并把页面的生命周期（暂停、恢复、销毁）交给 [lifeCycle]。
 */
class AgentWeb private constructor(@JvmField val webView: WebView) {

    enum class SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    /** 页面调用：执行页面里的 JS 方法。 */
    val jsAccess = JsAccess()

    /** 页面生命周期。 */
    val lifeCycle = LifeCycle()

    /** 已加载过地址且未销毁。 */
    var isReady: Boolean = false
        private set

    fun getWebCreator() = WebCreator()

    /** 页面有历史时后退一页；后退了返回 true。 */
    fun back(): Boolean {
        // The isReady check stops back from acting before any url has been loaded or after
        // destroy.
        if (isReady && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    inner class WebCreator {
        val webView: WebView get() = this@AgentWeb.webView

        fun go(url: String?): AgentWeb {
            // A null or empty url is ignored and leaves isReady unchanged, but the agent is still
            // returned so calls can be chained.
            if (!url.isNullOrEmpty()) {
                webView.loadUrl(url)
                isReady = true
            }
            return this@AgentWeb
        }

        fun post(url: String?, body: ByteArray): AgentWeb {
            if (!url.isNullOrEmpty()) {
                webView.postUrl(url, body)
                isReady = true
            }
            return this@AgentWeb
        }
    }

    inner class JsAccess {
        fun callJs(methodName: String, vararg params: Any?) {
            // The arguments become a JavaScript argument list. null stays null, and numbers and
            // booleans go in as written. Anything else becomes a quoted JSON string, so
            // callJs("show", 3, "a'b", null) runs show(3,"a'b",null).
            val args = params.joinToString(",") { p ->
                when (p) {
                    null -> "null"
                    is Number, is Boolean -> p.toString()
                    else -> org.json.JSONObject.quote(p.toString())
                }
            }
            webView.evaluateJavascript("$methodName($args)", null)
        }
    }

    inner class LifeCycle {
        fun onPause() = webView.onPause()
        fun onResume() = webView.onResume()
        /**
         * The flag is cleared first so that back fails at once; then the view is detached, stopped
         * and destroyed.
         */
        fun onDestroy() {
            isReady = false
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.stopLoading()
            webView.destroy()
        }
    }

    class Builder internal constructor(private val fragment: Fragment) {
        private var container: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var chromeClient: WebChromeClient? = null
        private var viewClient: WebViewClient? = null
        private var errorClient: BaseWebViewClient? = null
        private var securityType = SecurityType.DEFAULT_CHECK
        /**
         * The map keeps insertion order, so interfaces register in the order they were added;
         * adding the same name twice keeps only the later object.
         */
        private val jsObjects = LinkedHashMap<String, Any>()

        fun setContainer(container: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.container = container
            this.layoutParams = layoutParams
        }

        fun ready() = this

        fun setWebChromeClient(client: WebChromeClient) = apply { chromeClient = client }

        fun setWebViewClient(client: WebViewClient) = apply { viewClient = client }

        fun setErrorClient(client: BaseWebViewClient) = apply { errorClient = client }

        fun setSecurityType(type: SecurityType) = apply { securityType = type }

        fun addJavascriptInterface(name: String, obj: Any) = apply { jsObjects[name] = obj }

        @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
        fun createAgent(): AgentWeb {
            val webView = WebView(fragment.requireContext())
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // Strict mode turns off file-URL access both to other files and to any origin; the
            // default mode leaves WebView's own settings as they are.
            if (securityType == SecurityType.STRICT_CHECK) {
                webView.settings.allowFileAccessFromFileURLs = false
                webView.settings.allowUniversalAccessFromFileURLs = false
            }
            chromeClient?.let { webView.webChromeClient = it }
            // The page client is always wrapped, using a plain WebViewClient when none was set, so
            // the error client still hears about load errors.
            webView.webViewClient = JoinedClient(viewClient ?: WebViewClient(), errorClient)
            jsObjects.forEach { (name, obj) -> webView.addJavascriptInterface(obj, name) }
            // -1 is MATCH_PARENT, so by default the view fills the container; with no container
            // the view is created but not attached.
            container?.addView(webView, layoutParams ?: ViewGroup.LayoutParams(-1, -1))
            return AgentWeb(webView)
        }
    }

    /** 页面回调给调用方的 WebViewClient，出错时再交给出错处理端。 */
    private class JoinedClient(
        private val client: WebViewClient,
        private val errorClient: BaseWebViewClient?,
    ) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
            client.onPageStarted(view, url, favicon)

        override fun onPageFinished(view: WebView?, url: String?) = client.onPageFinished(view, url)

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            client.shouldOverrideUrlLoading(view, request)

        /**
         * The caller's client sees the error first, then the error client, if one was set.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            client.onReceivedError(view, request, error)
            errorClient?.onReceivedError(view, request, error)
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = Builder(fragment)
    }
}
