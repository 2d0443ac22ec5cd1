package webagent

import android.webkit.WebChromeClient

/**
 * 网页 ChromeClient 基类：AgentWeb 所挂的 ChromeClient，子类按需覆写标题、文件选择等回调。
 */
open class WebChromeClient2 : WebChromeClient()
