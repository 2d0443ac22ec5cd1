/*
 * Checks that ItemRowAdapter's province rows fold and unfold their city lists. A row is created
 * and bound by hand, with no layout pass. Each header click flips the province's state, and
 * rebinding the same holder shows the state as GONE or VISIBLE on the nested list. The nested
 * CityBinder shows each city's name and code.
 */
package app.address.list

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import neo.android.ctscroge.tjb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemRowAdapterTest {
    @Test
    fun tappingAProvinceExpandsItsCitiesAndTappingAgainFoldsThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val province = Province("Hebei", listOf(CityItem("0311", "Shijiazhuang"), CityItem("0312", "Baoding")))
        val adapter = ItemRowAdapter(activity)
        // Hebei has two cities and Shanxi has none; only position 0 is bound below.
        adapter.updateItems(listOf(province, Province("Shanxi", null)), true)

        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val holder = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, 0)
        val row = holder.getBinding()
        assertEquals("Hebei", row.title.text.toString())
        assertEquals(View.GONE, row.cityList.visibility)

        row.header.performClick()
        // Rebinding position 0 applies the province's new state to the row before the row is
        // checked.
        adapter.onBindViewHolder(holder, 0)
        assertTrue(province.state)
        assertEquals(View.VISIBLE, row.cityList.visibility)
        val cities = row.cityList.adapter as CityBinder
        assertEquals(2, cities.itemCount)
        val city = cities.onCreateViewHolder(row.cityList, 0)
        // Position 1 is Baoding, the second city in Hebei's list.
        cities.onBindViewHolder(city, 1)
        assertEquals("Baoding", city.itemView.findViewById<TextView>(R.id.cityName)!!.text.toString())
        assertEquals("0312", city.itemView.findViewById<TextView>(R.id.cityCode)!!.text.toString())

        // A second click flips the state back, and after rebinding the city list is hidden again.
        row.header.performClick()
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.GONE, row.cityList.visibility)
    }
}
