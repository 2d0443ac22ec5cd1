package flipper

import android.content.Context
import android.view.Gravity
import android.widget.TextView

/**
 * Texts for a [TextFlipperView]: one single-line text view per item, shown in turn.
 */
class TextFlipperAdapter(val context: Context) {
    private val items = mutableListOf<String>()

    fun setItems(texts: List<String?>) {
        items.clear()
        texts.filterNotNullTo(items)
    }

    fun setTexts(texts: List<String?>) = setItems(texts)

    val count: Int get() = items.size

    fun getItem(position: Int): String = items[position]

    fun createView(position: Int): TextView = TextView(context).apply {
        text = items[position]
        maxLines = 1
        gravity = Gravity.CENTER_VERTICAL
    }
}
