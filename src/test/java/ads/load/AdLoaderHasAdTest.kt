/*
 * Checks that AdLoader.hasAd reports an ad for a slot once any entry of its waterfall holds a
 * loaded ad, not just the first one. The test sets a strategy and has SlotCacheManager resolve it
 * into slot 0. It confirms the waterfall order and that nothing is held yet, then loads the second
 * entry through AdFlyweightCache and asks again. waitFor drives the main looper between steps
 * because the test polls for the slot and the ad rather than expecting them at once.
 */
package ads.load

import ad.flyweight.AdFlyweightCache
import ad.flyweight.AdInstance
import ad.flyweight.AdLoadedListener
import ad.flyweight.AdSlotInfo
import ad.gdt.GdtAdProvider
import app.ads2.SlotCacheManager
import app.cluster.ClusterConfig
import app.cluster.ClusterFacade
import app.cluster.StrategyManager
import app.platform.PlatformConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Its own class (own fork): SlotCacheManager keeps the first strategy it resolves for the JVM's life. */
@RunWith(RobolectricTestRunner::class)
class AdLoaderHasAdTest {

    @Test
    fun aSlotHasAnAdWhenALaterAdOfItsWaterfallIsLoaded() {
        ClusterFacade.init(RuntimeEnvironment.getApplication(), ClusterConfig.Builder().build())
        // Platform 2 gets a GdtAdProvider so that a load for that platform has a provider to go
        // through.
        ClusterFacade.registerAd<Any>(2, GdtAdProvider())
        // Hidden keys all read as "": one slot (id 0) whose waterfall holds ad "2", then ad "3".
        StrategyManager.getInstance().setStrategy("""{"":[{"":{"":[{"":2},{"":3}]}}]}""")
        SlotCacheManager.getInstance().requestStrategy(object : app.ads2.AdLoadListener {
            override fun onAdLoaded(adReq: ad.response.AdConfig2?) {}
        })
        waitFor { SlotCacheManager.getInstance().findSlot(0) != null }
        // Confirms the precondition that ad "3" is the later entry, so the load below fills a
        // position other than the first.
        assertEquals(listOf("2", "3"), SlotCacheManager.getInstance().findSlot(0)!!.bottomAD!!.waterfall!!.map { it!!.adId })
        // Before any load hasAd must be false; otherwise the final assertion would prove nothing.
        assertFalse(AdLoader.instance.hasAd(0))

        var loaded: AdInstance? = null
        // The slot info names slot 0, platform 2 and ad id "3", which matches the waterfall's
        // second entry. The listener keeps the instance so that waitFor can see it arrive.
        AdFlyweightCache.getInstance().refreshAd(AdSlotInfo(0, PlatformConfig(2, "app"), "3", "400"), object : AdLoadedListener {
            override fun onAdLoaded(adFlyweight: AdInstance?) { loaded = adFlyweight }
        }, 0, 0)
        waitFor { loaded != null }
        assertTrue(AdLoader.instance.hasAd(0))
    }
}
