/*
 * Runs WebViewActivity and WebPageFragment against a local MockWebServer that answers one request
 * with a tiny HTML page. One test goes through WebViewActivity.open and builds the started
 * activity from the recorded intent. The other adds a Page straight to a plain FragmentActivity.
 * Both find the WebView as the first child of webContainer.
 */
package app.webpage

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val server = MockWebServer().apply {
        enqueue(MockResponse().setBody("<html><title>Notice</title></html>"))
        start()
    }

    @After
    fun stop() = server.shutdown()

    class Page : WebPageFragment() {
        var address: String? = null
        // Returns whatever address the test sets, so the URL that gets loaded is under the test's
        // control.
        override fun getUrl() = address
    }

    @Test
    fun openShowsTheScreenWithItsWebPageInTheContainer() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WebViewActivity.open(from, server.url("/notice").toString())
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Runs the queued main-looper work so the fragment is attached before its views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.fragment!!
        assertTrue(page.binding.webContainer.getChildAt(0) is WebView)
        assertTrue(activity.binding.fragmentContainer.getChildAt(0) === page.view)
    }

    @Test
    fun pageLoadsTheAddressItNamesFromTheLocalServer() {
        val url = server.url("/notice").toString()
        val page = Page().apply { address = url }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val webView = page.binding.webContainer.getChildAt(0) as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
