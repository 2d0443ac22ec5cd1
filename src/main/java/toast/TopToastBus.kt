/*
 * Offers a shared flow of toast messages for pages to collect, and show, which displays a short
 * toast through the application context and does nothing when no context is held.
 */
package toast

import android.widget.Toast
import app.util2.AppContextHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 顶部提示消息总线：收集 events 的页面用 show 显示每条消息
 */
object TopToastBus {
    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 16)

    val events: SharedFlow<String> = messages

    fun show(message: String) {
        val context = AppContextHolder.appContext ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
