/*
 * Forwards each page title to an optional listener after the base chrome client has handled it;
 * with no listener, titles are dropped.
 */
package app.webpage

import webagent.WebChromeClient2

import android.webkit.WebView

class TitleWebChromeClient(
    @JvmField val webPageListener: WebPageListener? = null
) : WebChromeClient2() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        webPageListener?.onTitleChanged(title)
    }
}
