package ads.load

import ad.flyweight.AbstractAdSession
import ad.flyweight.AdFlyweightCache
import ad.flyweight.AdInstance
import ad.flyweight.AdLoadedListener
import ad.flyweight.AdSlotInfo
import ad.gdt.GdtAdProvider
import ad.gdt.GdtSplashAd
import ad.kuaishou.KsNativeAd
import ad.response.AdConfig
import ads.baidu.ExpressInterstitialAdapter
import PriteRel.BannerAdapter
import PriteRel.TopOnNativeAd
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.ads2.SlotCacheManager
import app.cluster.ClusterConfig
import app.cluster.ClusterFacade
import app.cluster.StrategyManager
import app.platform.PlatformConfig
import com.tencent.mmkv.MMKV
import kvstore.KeyValueStore
import kvstore.MmkvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Lets the main looper and the ad layer's background work go on until [done] or 5 s. */
internal fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app, app.filesDir.absolutePath + "/mmkv")
        KeyValueStore.setStore(MmkvStore(MMKV.mmkvWithID("ads", MMKV.MULTI_PROCESS_MODE)))
        ClusterFacade.init(app, ClusterConfig.Builder().build())
        ClusterFacade.registerAd<Any>(2, GdtAdProvider())
    }

    @Test
    fun unknownSlotTakesTheNoAdPath() {
        // Hidden keys all read as "": this strategy parses to one slot (id 0) whose waterfall holds platform 2.
        StrategyManager.getInstance().setStrategy("""{"":[{"":{"":[{"":2}]}}]}""")
        val slot = StrategyManager.getInstance().resolveConfig()!!.adList!!.single()!!
        assertEquals(2, slot.bottomAD!!.waterfall!!.single()!!.platformId)

        val answers = mutableListOf<String>()
        val callback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdInstance) { answers.add("loaded") }
            override fun onAdFailed() { answers.add("failed") }
        }
        SlotCacheManager.getInstance().requestStrategy(object : app.ads2.AdLoadListener {
            override fun onAdLoaded(adReq: ad.response.AdConfig2?) {}
        })
        waitFor { SlotCacheManager.getInstance().findSlot(0) != null }
        AdLoader.instance.requestAd(7, callback = callback)
        waitFor { answers.isNotEmpty() }
        assertEquals(listOf("failed"), answers)
    }

    @Test
    fun eachFormatReachesItsPlatformsStandIn() {
        // Hidden keys all read as "": this strategy parses to the platforms' app ids (each SDK inits with its own).
        StrategyManager.getInstance().setStrategy("""{"":{"2":"gdt-app","3":"bd-app","5":"ks-app","1002":"topon-app"}}""")
        // requestAd runs fetchAdSuspend for each waterfall entry; a parsed entry's model reads as its platform id
        // (hidden keys), so the entries naming a model, as the providers map them, are built here.
        val cases = listOf(
            AdConfig(2, "11", "600", 0, 1) to GdtSplashAd::class,                 // splash, GDT
            AdConfig(5, "12", "400", 0, 1) to KsNativeAd::class,                  // reward video, Kuaishou
            AdConfig(3, "13", "200", 0, 1) to ExpressInterstitialAdapter::class,  // interstitial, Baidu
            AdConfig(1002, "14", "500", 0, 1) to TopOnNativeAd::class,            // native/feed, TopOn
            AdConfig(1002, "15", "100", 0, 1) to BannerAdapter::class,            // banner, TopOn
        )
        Robolectric.buildActivity(Activity::class.java).setup() // a page is up, as when the app asks (the banner view needs it)
        for ((entry, type) in cases) {
            var loaded: AdInstance? = null
            GlobalScope.launch(Dispatchers.Main) { loaded = AdLoader.instance.fetchAdSuspend(3, 0, 0, entry) }
            waitFor { loaded != null }
            assertEquals("${entry.model}: $loaded", type, loaded!!::class)
            val session = loaded as AbstractAdSession
            assertEquals(entry.platformId, session.platformId)
            assertEquals(entry.adId, session.platformAdId)
            assertEquals(2, session.state) // ready: the stand-in answered "loaded"
        }
    }

    @Test
    fun rewardVideoRequestReachesTheGdtStandIn() {
        // The strategy cannot name a model apart from its platform (hidden keys), so the slot info is built here.
        var loaded: AdInstance? = null
        AdFlyweightCache.getInstance().refreshAd(
            AdSlotInfo(9, PlatformConfig(2, "app"), "reward-pos", "400"),
            object : AdLoadedListener {
                override fun onAdLoaded(adFlyweight: AdInstance?) { loaded = adFlyweight }
            }, 0, 0)
        waitFor { loaded != null }
        assertTrue(loaded.toString(), loaded is AbstractAdSession)
        assertEquals(2, (loaded as AbstractAdSession).platformId)
        assertEquals(2, (loaded as AbstractAdSession).state) // ready: the stand-in answered "loaded"

        // GdtNativeAd is GDT's reward-video session (RewardVideoAD): its show reaches the reward listener.
        val session = loaded as ad.gdt.GdtNativeAd
        val events = mutableListOf<String>()
        session.setRewardVerifyCallback(object : ad.flyweight.RewardVerifyCallback {
            override fun onRewardVerified() { events.add("reward") }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        session.show2(activity, FrameLayout(activity), object : ad.flyweight.AdStatusListener {
            override fun onAdShown() { events.add("shown") }
            override fun onAdClicked() {}
            override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}
            override fun onAdError(adError: app.error.AppError) { events.add("error") }
        })
        waitFor { "reward" in events }
        assertTrue(events.toString(), "shown" in events && "reward" in events)
    }
}
