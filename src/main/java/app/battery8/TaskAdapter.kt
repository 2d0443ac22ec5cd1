/*
 * Binds TaskItem rows for a list: createBinding inflates a row without attaching it to its parent,
 * and bindItem copies an item's name and time strings into the row's two text views.
 */
package app.battery8

import app.dialog.base.BaseListAdapter
import app.binding2.ItemTaskBinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

class TaskAdapter(context: Context) : BaseListAdapter<TaskItem, ItemTaskBinding>(context) {

	override fun createBinding(parent: ViewGroup, viewType: Int): ItemTaskBinding {
		return ItemTaskBinding.inflate(LayoutInflater.from(context), parent, false)
	}

	override fun bindItem(viewBinding: ItemTaskBinding, data: TaskItem) {
		viewBinding. nameText. text = data. taskName
		viewBinding. timeText. text = data. taskTime
	}

}
