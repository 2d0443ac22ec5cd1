/*
 * Sets up the app context holder and an MMKV-backed key-value store, then opens
 * FragmentHostActivity under Robolectric. A RecyclerView driven by SpinnerAdapter is put into the
 * activity's fragment container and laid out at a fixed size, so its rows can be counted and read.
 */
package app.dialog.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calvator.dialog.SpinnerAdapter
import app.calvator.dialog.SpinnerItem
import app.util2.AppContextHolder
import com.tencent.mmkv.MMKV
import kvstore.KeyValueStore
import kvstore.MmkvStore
import neo.android.ctscroge.tjb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Screens on the bases open through the app's own code: FragmentHostActivity (a BaseDialogActivity)
 * sets up its binding, and SpinnerAdapter (a BaseListAdapter) fills a list in it with its rows. (A dialog on
 * BaseBindingDialogFragment, the quit dialog RewardCoinDialog, opens from MainActivity in MainStartTest.)
 */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    @Test
    fun activityOpensAndListAdapterFillsItsRows() {
        // The holder and the store are set before the activity is built, so any startup code that
        // uses them finds them ready.
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().filesDir.path)
        KeyValueStore.setStore(MmkvStore(MMKV.mmkvWithID("screens", MMKV.MULTI_PROCESS_MODE)))

        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val container = activity.findViewById<FrameLayout>(R.id.fragment_container)
        assertNotNull(container)

        val adapter = SpinnerAdapter(activity)
        // Two items share the same first value, yet all three still get rows, so the adapter keeps
        // rows by position.
        adapter.setItems(listOf(SpinnerItem(1, "a"), SpinnerItem(1, "b"), SpinnerItem(3, "c")))

        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        // A fixed 2000 px height leaves room for all three rows.
        container!!.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2000))
        // Measuring and laying out by hand makes the RecyclerView create its children now rather
        // than on a later frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)

        // childCount counts the rows laid out, so 3 means each item got a row.
        assertEquals(3, list.childCount)
        // Row 1 shows the second item's text, so rows follow the list order.
        assertEquals("b", list.getChildAt(1).findViewById<TextView>(R.id.text)!!.text.toString())
    }
}
