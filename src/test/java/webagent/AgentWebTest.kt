/*
 * Drives AgentWeb under Robolectric, using a fragment's FrameLayout as the container. The builder
 * attaches a WebView there with the app's page clients, and the WebView loads a file URL written
 * into a temporary folder. The test checks the loaded address, the WebView settings and the order
 * of listener events. It also checks that destroying the agent clears its ready flag and empties
 * the container.
 */
package webagent

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.webpage.SilentWebViewClient
import app.webpage.TitleWebChromeClient
import app.webpage.WebPageListener
import app.webpage.WebPageViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgentWebTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A bare FrameLayout as the view gives AgentWeb an empty container, so the WebView it adds is
     * child 0.
     */
    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /**
     * Each callback is recorded as a string in arrival order, so the whole sequence can be
     * compared at once.
     */
    private class Events : WebPageListener {
        val seen = mutableListOf<String>()
        override fun onError(e: Exception) { seen += "error" }
        override fun onPageStarted(url: String?) { seen += "started $url" }
        override fun onTitleChanged(title: String?) { seen += "title $title" }
        override fun onPageFinished(url: String?) { seen += "finished $url" }
    }

    @Test
    fun loadsALocalPageIntoTheContainerAndReportsItsProgressAndTitle() {
        val page = folder.newFile("page.html").apply { writeText("<html><title>Local</title></html>") }
        val url = page.toURI().toString()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PageFragment()
        // commitNow runs the transaction synchronously, so requireView below already returns the
        // fragment's view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val container = fragment.requireView() as FrameLayout
        val events = Events()

        // A value of -1 is MATCH_PARENT, so the WebView fills the container on both axes.
        val agent = AgentWeb.with(fragment)
            .setContainer(container, FrameLayout.LayoutParams(-1, -1))
            .ready()
            .setWebChromeClient(TitleWebChromeClient(events))
            .setWebViewClient(WebPageViewClient(0, events))
            .setErrorClient(SilentWebViewClient())
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgent()
        val webView = container.getChildAt(0) as WebView
        // Robolectric's WebView calls no page-load client callbacks by itself, and the event list
        // checked below depends on this request for them.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        agent.getWebCreator().go(url)
        // This runs the work posted to the main looper, so any callback queued during the load has
        // fired before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(agent.isReady)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertFalse(webView.settings.allowUniversalAccessFromFileURLs)

        // Robolectric's WebView reports the address as the page's title
        assertEquals(listOf("started $url", "title $url", "finished $url"), events.seen)

        agent.lifeCycle.onDestroy()
        assertFalse(agent.isReady)
        assertEquals(0, container.childCount)
    }
}
