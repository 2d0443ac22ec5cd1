/*
 * Binds each Province to a row with a title and a nested city list. The expanded state is stored
 * in the Province's state flag, not in the adapter. bindItem shows or hides the city list from
 * that flag. A header click flips it and rebinds every row.
 */
package app.address.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ItemRowBinding
import app.dialog.base.BaseListAdapter
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent

class ItemRowAdapter(context: Context) : BaseListAdapter<Province?, ItemRowBinding>(context) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemRowBinding {
        return ItemRowBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemRowBinding, data: Province?) {
        viewBinding.title.setText(data?.province)
        // A fresh CityBinder is built on every bind; a null province or city list leaves it empty.
        val adapter = CityBinder()
        if (data != null) {
            val cities = data.citys
            if (cities != null) {
                adapter.addAll(cities)
            }
        }
        viewBinding.cityList.setAdapter(adapter)
        // A null province is shown collapsed.
        if (data != null && data.state) {
            setVisibleIfPresent(viewBinding.cityList)
            setVisibleIfPresent(viewBinding.divider)
        } else {
            setGoneIfPresent(viewBinding.cityList)
            setGoneIfPresent(viewBinding.divider)
        }
        // The listener captures this bind's data and is replaced when the row is rebound.
        viewBinding.header.setOnClickListener { v -> toggleItem(data, this@ItemRowAdapter, v) }
    }

    companion object {
        private fun toggleItem(province: Province?, adapter: ItemRowAdapter, target: View?) {
            if (province != null) {
                province.state = !province.state
            }
            // Rebinds every row, not just the toggled one, and runs even when the province is
            // null.
            adapter.notifyDataSetChanged()
        }
    }
}
