package app.feed

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.baidu.mobads.sdk.api.IBasicCPUData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpressFeedFragmentTest {
    private class News(private val title: String, private val type: String = "news") : IBasicCPUData {
        override fun getType() = type
        override fun getTitle() = title
        override fun getImageUrls() = emptyList<String>()
        override fun getSmallImageUrls() = emptyList<String>()
        override fun getThumbUrl() = ""
        override fun getBrandName() = ""
        override fun isNeedDownloadApp() = false
        override fun getAppVersion() = ""
        override fun getAppPublisher() = ""
        override fun getAppPrivacyUrl() = ""
        override fun getAppPermissionUrl() = ""
        override fun getAuthor() = "author"
        override fun getUpdateTime() = ""
        override fun getPlayCounts() = 0
        override fun handleClick(view: View) {}
        override fun onImpression(view: View) {}
    }

    @Test
    fun contentItemsComeWithANativeAdEveryNItems() {
        // not shown, so no row is drawn: CpuAdView asks for its inflater by a hidden service name
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        // newInstance's argument keys are hidden text and coincide: the interval is the only argument set
        val fragment = ExpressFeedFragment().apply { arguments = bundleOf(ExpressFeedFragment.ARG_OTHER_AD_INTERVAL to 2) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // the content SDK answers the feed's request with the test's items
        CallbackRegistry.getCallbackMap().values.single().onAdLoaded((1..4).map { News("news $it") }.toMutableList())
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.binding.recyclerView
        val adapter = list.adapter as FeedAdapter
        assertEquals(listOf(1003, 1001, 1001, 1003, 1001, 1001), adapter.items.map { it.feedItemType })
        assertNotNull(adapter.items[0].realFeedData)
        assertEquals(View.GONE, fragment.binding.retryView.visibility)
    }

    @Test
    fun aFirstPageOfMostlyContentAdsIsListed() {
        CallbackRegistry.getCallbackMap().clear() // a first request of its own
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        // the keys coincide: the load-ad flag is the only argument set; the content ad type is hidden (empty)
        val fragment = ExpressFeedFragment().apply { arguments = bundleOf(ExpressFeedFragment.ARG_LOAD_AD to true) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // answered at once, ahead of the content SDK's own answer
        CallbackRegistry.getCallbackMap().values.single().onAdLoaded((1..3).map { News("ad $it", "") }.toMutableList())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1002, 1002, 1002), (fragment.binding.recyclerView.adapter as FeedAdapter).items.map { it.feedItemType })
        CallbackRegistry.getCallbackMap().clear()
    }
}
