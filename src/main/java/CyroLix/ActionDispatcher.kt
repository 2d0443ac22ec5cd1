/*
 * Declares twelve send operations that all share one signature: an action string plus an optional
 * map of extra parameters.
 */
package CyroLix

interface ActionDispatcher {
    /**
     * The null default is declared here, and Kotlin forbids overrides from restating it, so an
     * implementation receives null whenever a caller omits customParams.
     */
    fun sendClick(action: String, customParams: Map<String, Any>? = null)

    fun sendPause(action: String, customParams: Map<String, Any>? = null)

    fun sendResume(action: String, customParams: Map<String, Any>? = null)

    fun sendStop(action: String, customParams: Map<String, Any>? = null)

    fun sendError(action: String, customParams: Map<String, Any>? = null)

    fun sendLogin(action: String, customParams: Map<String, Any>? = null)

    fun sendLogout(action: String, customParams: Map<String, Any>? = null)

    fun sendPurchase(action: String, customParams: Map<String, Any>? = null)

    fun sendShare(action: String, customParams: Map<String, Any>? = null)

    fun sendSearch(action: String, customParams: Map<String, Any>? = null)

    fun sendRefresh(action: String, customParams: Map<String, Any>? = null)

    fun sendLaunch(action: String, customParams: Map<String, Any>? = null)
}
