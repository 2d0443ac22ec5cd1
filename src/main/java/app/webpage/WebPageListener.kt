package app.webpage

/**
 * 网页事件监听
 */
interface WebPageListener {

    /**
     * 监听网页加载错误
     * @param e 异常对象
     */
    fun onError(e: Exception)

    /**
     * 监听网页加载开始
     * @param url 网页地址
     */
    fun onPageStarted(url: String?)

    /**
     * 监听网页标题接收
     * @param title 网页标题
     */
    fun onTitleChanged(title: String?)

    /**
     * 监听网页加载结束
     * @param url 网页地址
     */
    fun onPageFinished(url: String?)
}
