/*
 * Looks up a string resource by id through the shared application context holder.
 */
package app.dialog.base

import app.context.AppContextHolder

object ConfigText {
    const val DEFAULT_CONFIG_ID: Int = 10000

    fun getConfigText(configId: Int): String =
        AppContextHolder.getInstanceLazy().requireContext().getString(configId)
}
