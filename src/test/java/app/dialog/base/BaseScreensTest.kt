package app.dialog.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppContextHolder
import neo.android.ctscroge.tjb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Screens on the bases open through the app's own code: FragmentHostActivity (a BaseDialogActivity)
 * sets up its binding, and SpinnerAdapter (a BaseListAdapter) fills a list in it with its rows.
 * Looked up by name: the screens join the build as the helpers they call do; until then the test
 * is skipped. (The dialogs on BaseBindingDialogFragment that compile so far inflate through a
 * system service whose name is a hidden string, so they cannot open yet.)
 */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    private fun inBuild(name: String): Class<*>? =
        try { Class.forName(name) } catch (e: ClassNotFoundException) { null }

    @Test
    fun activityOpensAndListAdapterFillsItsRows() {
        val host = inBuild("app.dialog.base.FragmentHostActivity")
        val adapterType = inBuild("app.calvator.dialog.SpinnerAdapter")
        val itemType = inBuild("app.calvator.dialog.SpinnerItem")
        assumeTrue("the screens are not in the build yet", host != null && adapterType != null && itemType != null)
        AppContextHolder.init(RuntimeEnvironment.getApplication())

        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(host as Class<out Activity>).setup().get()
        val container = activity.findViewById<FrameLayout>(R.id.fragment_container)
        assertNotNull(container)

        val adapter = adapterType!!.getConstructor(android.content.Context::class.java).newInstance(activity)
        val newItem = itemType!!.getConstructor(Int::class.java, String::class.java)
        val rows = listOf(newItem.newInstance(1, "a"), newItem.newInstance(1, "b"), newItem.newInstance(3, "c"))
        adapterType.getMethod("setItems", List::class.java).invoke(adapter, rows)

        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter as RecyclerView.Adapter<*>
        container!!.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2000))
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)

        assertEquals(3, list.childCount)
        assertEquals("b", list.getChildAt(1).findViewById<TextView>(R.id.text)!!.text.toString())
    }
}
