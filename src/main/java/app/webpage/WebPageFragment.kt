/*
 * Shows a web page inside a fragment. newInstance stores a URL, a load model and an optional byte
 * body in the arguments, and initViews then builds an AgentWeb in the binding's container and
 * loads the page. It loads by POST when a body is present and by plain navigation otherwise. The
 * fragment passes itself to the chrome and view clients, and it relays each listener event to an
 * optional outer listener, but only while it is resumed. Subclasses can override getUrl and
 * getHeaders, and pause, resume and destroy reach AgentWeb once agentWeb is assigned.
 */
package app.webpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import app.dialog.base.BaseBindingFragment
import app.util3.StringDecoder
import databinding.WebPageBinding
import webagent.AgentWeb
import app.webpage.WebPageViewClient as LoginCallback

/**
 * 网页内容展示片段
 */
open class WebPageFragment : BaseBindingFragment<WebPageBinding>(), WebPageListener {

    /**
     * 网页控制对象
     */
    lateinit var agentWeb: AgentWeb

    /**
     * 网页事件监听
     */
    @JvmField
    var webPageListener: WebPageListener? = null

    companion object {

        /**
         * 创建网页内容展示片段参数实例
         * @param url 网页地址
         * @param loadModel 加载模型
         * @param byteArray 传输二进制数据
         * @return 网页内容展示片段
         */
        @JvmStatic
        fun newInstance(
            url: String,
            loadModel: Int = 0,
            byteArray: ByteArray? = null,
        ): WebPageFragment {
            // The three keys written here are read back in initViews through the same decode
            // calls, so any change to a key must be made in both places.
            val webPageFragment = WebPageFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", ""), url)
            bundle.putInt(StringDecoder.decode("", ""), loadModel)
            bundle.putByteArray(StringDecoder.decode("", ""), byteArray)
            webPageFragment.arguments = bundle
            return webPageFragment
        }
    }

    /**
     * 绑定页面对象
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @return WebPageBinding
     */
    @CallSuper
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebPageBinding =
        WebPageBinding.inflate(inflater, container, false)

    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * 初始化界面
     */
    @CallSuper
    override fun initViews() {
        // A subclass's getUrl takes priority over the argument, and url may still be null if
        // neither supplies one.
        val url = getUrl() ?: arguments?.getString(StringDecoder.decode("", ""))
        // getInt returns 0 for a missing key, and the elvis only covers a null arguments bundle,
        // so the load model defaults to 0 either way.
        val loadModel = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        val byteArray = arguments?.getByteArray(StringDecoder.decode("", ""))

        val agentWebBuilder = AgentWeb.with(this)
            .setContainer(binding.webContainer, FrameLayout.LayoutParams(-1, -1))
            .ready()
            .setWebChromeClient(TitleWebChromeClient(this))
            .setWebViewClient(LoginCallback(loadModel, this))
            .setErrorClient(SilentWebViewClient())
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
        // Each map entry is registered as a JavaScript object under its key, and this must happen
        // before createAgent builds the agent.
        getHeaders()?.forEach { (key, value) -> agentWebBuilder.addJavascriptInterface(key, value) }

        val preAgentWeb = agentWebBuilder.createAgent().getWebCreator()
        // A byte array chooses POST with that array as the body. With no byte array, go opens the
        // URL by plain navigation.
        if (byteArray != null) {
            agentWeb = preAgentWeb.post(url, byteArray)
        } else {
            agentWeb = preAgentWeb.go(url)
        }
    }

    /**
     * 向网页控制对象添加实体
     * @param name 实体名称
     * @param TData 实体类型
     * @param data 实体数据
     */
    fun <TData : Any> putJsObject(name: String, data: TData) {
        // This is silently ignored before initViews has assigned agentWeb.
        if (::agentWeb.isInitialized) agentWeb.webView.addJavascriptInterface(data, name)
    }

    /**
     * 创建网页控制对象时附加的键值对
     * @return Map<String, Any>?
     */
    open fun getHeaders(): Map<String, Any>? = null

    /**
     * 是否准备好网页控制对象
     * @return Boolean
     */
    fun isAgentWebReady() = ::agentWeb.isInitialized && agentWeb.back()

    /**
     * 设置网页事件监听
     * @param webPageListener 网页事件监听
     */
    fun setWebPageListener(webPageListener: WebPageListener) {
        // This does the same as assigning the @JvmField directly and replaces any earlier
        // listener.
        this.webPageListener = webPageListener
    }

    /**
     * 获取网页地址
     * @return String?
     */
    open fun getUrl(): String? = null

    /**
     * 监听网页加载错误
     * @param e 异常对象
     */
    override fun onError(e: Exception) {
        // Events that arrive while the fragment is not resumed are dropped, not queued. The same
        // gate applies to the three callbacks below.
        if (isResumed) {
            webPageListener?.onError(e)
        }
    }

    /**
     * 监听网页加载开始
     * @param url 网页地址
     */
    override fun onPageStarted(url: String?) {
        if (isResumed) {
            webPageListener?.onPageStarted(url)
        }
    }

    /**
     * 监听网页标题接收
     * @param title 网页标题
     */
    override fun onTitleChanged(title: String?) {
        if (isResumed) {
            webPageListener?.onTitleChanged(title)
        }
    }

    /**
     * 监听网页加载结束
     * @param url 网页地址
     */
    override fun onPageFinished(url: String?) {
        if (isResumed) {
            webPageListener?.onPageFinished(url)
        }
    }

    /**
     * Each lifecycle override calls super first, then forwards to AgentWeb only if agentWeb has
     * been assigned, so calls made before initViews do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::agentWeb.isInitialized) agentWeb.lifeCycle.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (::agentWeb.isInitialized) agentWeb.lifeCycle.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::agentWeb.isInitialized) agentWeb.lifeCycle.onResume()
    }
}
