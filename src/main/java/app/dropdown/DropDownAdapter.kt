package app.dropdown

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.dialog.base.BaseListAdapter

abstract class DropDownAdapter<DataType, VB : ViewBinding>(context: Context) :
    BaseListAdapter<DataType, VB>(context) {

    // Works for only single selection
    var headerPosition = RecyclerView.NO_POSITION
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Given item at position - which maybe the header
    // Convert the position to actual data position
    fun getItem2(position: Int): DataType {
        return if (position >= headerPosition && headerPosition != RecyclerView.NO_POSITION) {
            items[position + 1] // +1 because we have a header, skip it
        } else {
            items[position]
        }
    }

    fun toDataPosition(position: Int): Int {
        // Example: headerPosition = 2
        // position = 1 -> dataIndex = 1
        // position = 2 -> dataIndex = 3 (skip header)
        // position = 3 -> dataIndex = 4

        return if (position >= headerPosition && headerPosition != RecyclerView.NO_POSITION) {
            position + 1 // skip the header item
        } else {
            position
        }
    }

    fun getItemAt(position: Int): DataType? {
        if(items.isEmpty()) return null
        return items[position]
    }
}
