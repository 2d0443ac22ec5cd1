/*
 * Holds two process-wide maps keyed by platform id, one of AdLoader and one of BaseInitTask, which
 * any thread may fill or read. The first registration for an id wins, and lookups return null when
 * nothing is registered.
 */
package ad.flyweight

import app.content.BaseInitTask
import java.util.concurrent.ConcurrentHashMap

object AdRegistry {
    /**
     * Exposed as a plain Java field, so Java callers reach the map without a getter.
     */
    @JvmField
    val adWorkshops = ConcurrentHashMap<Int, AdLoader>()
    @JvmField
    val contentWorkshops = ConcurrentHashMap<Int, BaseInitTask>()
    /**
     * A later call with an already registered id is ignored, so the earlier task stays.
     */
    fun registerContentWorkshop(platformId: Int, contentWorkshop: BaseInitTask) {
        if (!contentWorkshops.containsKey(platformId)) {
            contentWorkshops[platformId] = contentWorkshop
        }
    }

    /**
     * Same first-wins rule as registerContentWorkshop.
     */
    fun registerAdWorkshop(platformId: Int, adWorkshop: AdLoader) {
        if (!adWorkshops.containsKey(platformId)) {
            adWorkshops[platformId] = adWorkshop
        }
    }
        /**
         * Calls release on the loader under 1002 if one is registered; otherwise does nothing.
         */
        fun preloadDefaultAd() {
        val dw = AdRegistry.getAdWorkshop(1002)
        if (dw != null){
            dw.release()
        }
    }

    fun getContentWorkshop(platformId: Int?): BaseInitTask? {
        return contentWorkshops[platformId]
    }

    fun getAdWorkshop(platformId: Int?): AdLoader? {
        return adWorkshops[platformId]
    }
}
