/*
 * Exercises the address tools' storage and pickers. The first test adds two stations through
 * ChargeStationStore and checks the JSON array kept under STORE_KEY. It then shows the stations in
 * AddressListFragment's list and removes one using a copy that differs only in collect. The second
 * test wires two DropDownViews to a RecordAdapter and a CityAdapter and taps the group picker
 * before and after it has rows. It then picks a row, so the click listener sets the group text and
 * loads that group's cities into the city adapter.
 */
package app.address.list

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.base.FragmentHostActivity
import app.dialog.base.ResultConsumer
import app.dropdown.DropDownView
import kvstore.KeyValueStore
import neo.android.ctscroge.tjb.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Address tools: the saved charge-station list and the group → city → area drop-down pickers. */
@RunWith(RobolectricTestRunner::class)
class AddressToolsTest {

    /**
     * Runs the main looper's pending work so that posted fragment and layout steps finish before
     * the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun savedStationsAreStoredAndListedAndRemovalIgnoresTheCollectFlag() {
        val first = ChargeStation("North Hub", "1 Main St", "555-0101", false)
        ChargeStationStore.add(first)
        ChargeStationStore.add(ChargeStation("South Hub", "9 Side Rd", "555-0202", true))
        // Stations are kept as a JSON array string; a length of 2 shows that each add appended one
        // entry.
        assertEquals(2, JSONArray(KeyValueStore.prefs().getString(ChargeStationStore.STORE_KEY, "")).length())

        // FragmentHostActivity's class-name extra is hidden text, so the fragment goes into its container here
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val fragment = AddressListFragment()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
        idle()
        val list = fragment.binding.recyclerView
        // Measuring and laying out by hand makes the RecyclerView bind its rows, so view holders
        // can be found by position.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the second station added, which shows the list keeps insertion order.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("South Hub", row.findViewById<TextView>(R.id.nameText)!!.text.toString())
        assertEquals("9 Side Rd", row.findViewById<TextView>(R.id.addressText)!!.text.toString())
        assertEquals("555-0202", row.findViewById<TextView>(R.id.phoneText)!!.text.toString())

        // first was saved with collect false. Removing a copy with collect true still drops it,
        // and the stored array shrinks from 2 to 1.
        ChargeStationStore.remove(first.copy(collect = true))
        assertFalse(first in ChargeStationStore)
        assertEquals(1, JSONArray(KeyValueStore.prefs().getString(ChargeStationStore.STORE_KEY, "")).length())
    }

    @Test
    fun tappingAGroupPickerOpensItsListAndPickingARowFillsTheCityPicker() {
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        // Only the group picker is made clickable, because only its taps are driven below.
        val groups = DropDownView<StationGroup?>(activity).apply { isClickable = true }
        val cities = DropDownView<CityArea?>(activity)
        activity.findViewById<FrameLayout>(R.id.fragment_container)!!.run { addView(groups); addView(cities) }
        val groupAdapter = RecordAdapter(activity)
        val cityAdapter = CityAdapter(activity)
        groups.setAdapter(groupAdapter)
        cities.setAdapter(cityAdapter)
        // A picked group is shown by its name and index. Its city areas replace the city adapter's
        // rows, or an empty list does when they are null.
        groupAdapter.setClickListener(object : ResultConsumer<StationGroup?> {
            override fun accept(t: StationGroup?) {
                groups.selectItem(t?.name, groupAdapter.items.indexOf(t))
                cityAdapter.updateItems(t?.cityAreas.orEmpty(), true)
            }
        })
        // Sends a lone ACTION_UP at (1, 1) straight to the picker, then idles so that any popup
        // gets shown.
        val tap = {
            val now = SystemClock.uptimeMillis()
            groups.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
            idle()
        }

        tap() // no groups yet: nothing opens
        // With an empty adapter no popup window has been created at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)

        val east = StationGroup("East", listOf(CityArea("Hangzhou", listOf("Xihu", "Binjiang"))))
        // West has null city areas; East, at index 1, has one city with two areas.
        groupAdapter.updateItems(listOf(StationGroup("West", null), east), true)
        tap()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val rows = popup.contentView as RecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        val eastRow = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("East", eastRow.findViewById<TextView>(R.id.textView)!!.text.toString())

        // Clicking the row closes the popup and runs the listener, which fills both pickers.
        eastRow.performClick()
        assertFalse(popup.isShowing)
        assertEquals("East", groups.text.toString())
        assertSame(east, groups.getSelectedItem())
        assertEquals("Hangzhou", cityAdapter.getItemAt(0)?.cityName)
    }
}
