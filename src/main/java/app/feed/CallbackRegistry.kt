/*
 * Keeps one CpuFeedManager per function name in a lazily built map, creating it on first lookup
 * and removing it on unregister.
 */
package app.feed

import app.cpu.CpuFeedManager

object CallbackRegistry {
    private val mapLazy by lazy {
        mutableMapOf<String, CpuFeedManager>()
    }

    fun getCallbackMap(): MutableMap<String, CpuFeedManager> = mapLazy

    fun getOrCreate(functionName: String): CpuFeedManager {
        if (!getCallbackMap().containsKey(functionName)) {
            getCallbackMap()[functionName] = CpuFeedManager()
        }
        // Repeated calls with the same name return the same instance, and the assertion holds
        // because a missing key was just filled.
        return getCallbackMap()[functionName]!!
    }

    fun unregister(functionName: String) {
        getCallbackMap().remove(functionName)
    }
}
