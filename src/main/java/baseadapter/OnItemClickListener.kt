package baseadapter

import adapter.BaseItemAdapter
import android.view.View

/** Told which row of a BaseItemAdapter was clicked. */
fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseItemAdapter<*, *>, view: View, position: Int)
}
