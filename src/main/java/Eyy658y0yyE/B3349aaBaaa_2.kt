package Eyy658y0yyE

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.webclient.BaseWebViewClient
import webagent.AgentWeb

/**
 * The web-page control object under the names app.webpage.WebPageFragment calls it by: the same
 * job as [webagent.AgentWeb], on which it is built (builder, go / post, JS objects, back, lifecycle).
 */
class B3349aaBaaa_2 private constructor(private val agent: AgentWeb) {

    /** Security check of the page's JS objects. */
    enum class B419xxxBx8x_2 { DEFAULT_CHECK, STRICT_CHECK }

    /** JS objects of the page. */
    @JvmField
    val Bc485c8cBcc = JsHolder()

    /** Page lifecycle (pause, resume, destroy). */
    @JvmField
    val B9yyByyy746: AgentWeb.LifeCycle = agent.lifeCycle

    /** Goes back one page if the page has history; true when it did. */
    fun B2ss797sssB(): Boolean {
        val webView = agent.webView
        if (agent.isReady && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    inner class JsHolder {
        @android.annotation.SuppressLint("JavascriptInterface")
        fun B0f574ffBff(name: String, data: Any) = apply { agent.webView.addJavascriptInterface(data, name) }
    }

    class Builder internal constructor(fragment: Fragment) {
        private val builder = AgentWeb.with(fragment)

        fun C4eCee586ee(container: ViewGroup, layoutParams: ViewGroup.LayoutParams) =
            apply { builder.setContainer(container, layoutParams) }

        fun B0f574ffBff() = apply { builder.ready() }

        fun B0f574ffBff(name: String, data: Any) = apply { builder.addJavascriptInterface(name, data) }

        fun B841B8iiiii(client: WebChromeClient) = apply { builder.setWebChromeClient(client) }

        fun B9gggB884gg(client: WebViewClient) = apply { builder.setWebViewClient(client) }

        fun B451ooBo9oo(client: BaseWebViewClient) = apply { builder.setErrorClient(client) }

        fun B8239ppppBp(type: B419xxxBx8x_2) = apply {
            builder.setSecurityType(AgentWeb.SecurityType.valueOf(type.name))
        }

        fun B3349aaBaaa() = Prepared(builder.createAgent())
    }

    class Prepared internal constructor(private val agent: AgentWeb) {
        fun B2ss797sssB() = this

        /** Loads [url]. */
        fun B2574Bkkkkk(url: String?) = B3349aaBaaa_2(agent.getWebCreator().go(url))

        /** Posts [body] to [url]. */
        fun B2618Bvvvvv(url: String?, body: ByteArray) = B3349aaBaaa_2(agent.getWebCreator().post(url, body))
    }

    companion object {
        @JvmStatic
        fun Bc485c8cBcc(fragment: Fragment) = Builder(fragment)
    }
}
