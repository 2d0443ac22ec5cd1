/*
 * Hosts a web page in a fragment through AgentWeb and relays its page events to webPageListener,
 * but only while the fragment is resumed. initViews wires both web clients back to this fragment,
 * adds a UserInfoBridge object for page scripts and loads a StringDecoder URL. The agent exists
 * only after initViews, so the other methods check that it is initialized first.
 */
package app.web

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import app.dialog.base.BaseBindingFragment
import app.util3.StringDecoder
import app.webpage.SilentWebViewClient
import app.webpage.WebPageListener
import app.webpage.WebPageViewClient
import databinding.WebPageBinding
import webagent.AgentWeb

open class WebPageFragment : BaseBindingFragment<WebPageBinding>(), WebPageListener {

    /**
     * May be null, in which case every event is dropped.
     */
    var webPageListener: WebPageListener? = null

    override fun getScreenName(): String =  StringDecoder.decode("", "")

    override val isTrackingEnabled get() = false


    override fun onPageStarted(url: String?) {
        // Events that arrive while the fragment is not resumed are discarded, not queued.
        if (isResumed) webPageListener?.onPageStarted(url)
    }

    override fun onPageFinished(url: String?) {
        if (isResumed) webPageListener?.onPageFinished(url)
    }

    override fun onTitleChanged(title: String?) {
        if (isResumed) webPageListener?.onTitleChanged(title)
    }

    override fun onError(e: Exception) {
        if (isResumed) webPageListener?.onError(e)
    }

    lateinit var agent: AgentWeb

    @CallSuper
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WebPageBinding.inflate(inflater, container, false)

    @CallSuper
    override fun initViews() {
        // Falls back to 0 when there are no arguments; Bundle.getInt also returns 0 for a missing
        // key.
        val isSaveDevice = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        // The -1 values are MATCH_PARENT, so the web view fills the container.
        agent = AgentWeb.with(this)
            .setContainer(binding.container, FrameLayout.LayoutParams(-1, -1))
            .ready()
            .setWebChromeClient(FileChooserChromeClient(this, requireActivity()))
            .setWebViewClient(WebPageViewClient(isSaveDevice, this))
            .setErrorClient(SilentWebViewClient())
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .apply { addJavascriptInterface(StringDecoder.decode("", ""), UserInfoBridge()) }
            .createAgent()
            .getWebCreator()
            .go(StringDecoder.decode("", ""))
    }

    fun setJsParam(methodName: String, obj: Any) {
        // Calls made before initViews are silently ignored.
        if (::agent.isInitialized) agent.jsAccess.callJs(methodName, obj)
    }

    /**
     * True only after initViews has run and the agent reports that it is ready.
     */
    val isAgentAvailable get() = ::agent.isInitialized && agent.isReady



    // 使用 WebView 的生命周期来回调生命周期
    override fun onPause() {
        super.onPause()
        if (::agent.isInitialized) agent.lifeCycle.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::agent.isInitialized) agent.lifeCycle.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::agent.isInitialized) agent.lifeCycle.onDestroy()
    }
}
