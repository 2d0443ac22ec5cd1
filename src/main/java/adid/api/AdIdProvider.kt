/*
 * Declares an availability check and a callback-based advertising ID request.
 */
package adid.api

interface AdIdProvider {
    fun isAdIdAvailable(): Boolean
    fun requestAdId(getter: IdCallback?)
}
