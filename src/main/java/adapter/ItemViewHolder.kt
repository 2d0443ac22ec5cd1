/*
 * Caches each child view of a row by id after its first findViewById, so rebinding the same holder
 * skips the lookup.
 */
package adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row's views, looked up by id once and kept. */
open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = HashMap<Int, View>()

    fun getView(id: Int): View =
        views[id] ?: requireNotNull(itemView.findViewById<View>(id)) { "no view $id in row" }.also { views[id] = it }

    /**
     * Throws ClassCastException if the view is not a TextView. It returns this holder so calls can
     * be chained.
     */
    fun setText(id: Int, text: CharSequence?): ItemViewHolder = apply { (getView(id) as TextView).text = text }
}
