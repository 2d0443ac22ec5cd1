/*
 * Returns a new empty mutable map on each call, so analytics gets no extra headers or extras.
 */
package app.util3

import analytics.MapProvider

class EmptyMapProvider : MapProvider {
    override fun createHeaders(): MutableMap<String, Any> {
        return mutableMapOf()
    }

    override fun createExtras(): MutableMap<String, Any> {
        return mutableMapOf()
    }
}
