/*
 * Builds the tab list for the current user and publishes it through a state flow. loadFunctions
 * picks one list of function codes for logged-out users, another for logged-in users without
 * premium, and a third for premium users. It hands that list to FunctionMapper.toItems and stores
 * the resulting TabItem list in functions.
 */
package app.battery4

import android.app.Application
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder
import analytics.AnalyticsSink
import env.probe.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow

class FunctionListViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * Holds an empty list until loadFunctions runs. Each later call replaces the whole list, and
     * collectors then see the new value.
     */
    val functions: MutableStateFlow<List<TabItem>> = MutableStateFlow(emptyList())
    fun loadFunctions() {
        AnalyticsSink.getInstance().refresh()
        // Login is checked first, and premium status is checked only inside the logged-in branch.
        val functionCodeList = if (AppPreferences.isLoggedIn()) {
            AnalyticsSink.getInstance().refresh()
            // 已登录：根据 VIP 状态决定可见功能
            if (!AppPreferences.isPremium()) {
                // 非 VIP：5 个功能
                listOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""))
            } else {
                // VIP：4 个功能
                listOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""))
            }
        } else {
            // 未登录：4 个功能
            listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))

        }
        // Item order follows the chosen code list, so tabs appear in the same order as the codes
        // above.
        functions.value = FunctionMapper.toItems(functionCodeList)
    }
}
