package ads.load

import ad.flyweight.AdInstance
import android.os.Looper
import app.cluster.StrategyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Its own class (own fork): SlotCacheManager keeps the first strategy it resolves for the JVM's life. */
@RunWith(RobolectricTestRunner::class)
class AdLoaderEmptyStrategyTest {

    private fun request(slotId: Int): List<String> {
        val answers = mutableListOf<String>()
        AdLoader.instance.requestAd(slotId, callback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdInstance) { answers.add("loaded") }
            override fun onAdFailed() { answers.add("failed") }
        })
        val end = System.currentTimeMillis() + 5000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answers
    }

    @Test
    fun noOrEmptyStrategyTakesTheNoAdPath() {
        // Nothing stored: the strategy resolves to null.
        assertEquals(listOf("failed"), request(0))
        // An empty strategy: no slots (the failed resolve above lets the next request resolve again).
        StrategyManager.getInstance().setStrategy("{}")
        assertEquals(listOf("failed"), request(0))
    }
}
