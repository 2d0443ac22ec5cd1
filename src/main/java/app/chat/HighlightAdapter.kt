package app.chat

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import CyroLix.AnalyticsTracker
import app.databinding.ItemBinding
import app.dialog.base.BaseListAdapter
import app.util3.StringDecoder

/**
 * Adapter for chat summaries; marked parts of the last message are colored.
 * */
class HighlightAdapter(context: Context) : BaseListAdapter<ChatSummary, ItemBinding>(context) {

    /**
     * Colors each part from a start marker up to the first character of the following end marker
     * */

    private fun highlightText(text: String): SpannableString {
        val spannable = SpannableString(text)

        val START_ESCAPE = StringDecoder.decode("", "")
        val TERMINATE_ESCAPE = StringDecoder.decode("", "")

        var startIndex = 0
        while (true) {
            var start = text.indexOf(START_ESCAPE, startIndex)
            val end = text.indexOf(TERMINATE_ESCAPE, start)

            if (start >= 0 && end >= 0) {
                val color = ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", "")))

                spannable.setSpan(
                    color, start, end + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                // The next search starts at the end marker just found
                startIndex = end
            } else {
                break
            }
        }

        return spannable
    }

    override fun createBinding(parent: ViewGroup, viewType: Int) =
        ItemBinding.inflate(LayoutInflater.from(context), parent, false)

    /**
     * Shows image, name and highlighted last message; a click opens the item list
     * */
    override fun bindItem(viewBinding: ItemBinding, data: ChatSummary) {
        viewBinding.apply {
            image.setImageResource(data.imageResId)
            name.text = data.name
            message.text = highlightText(data.lastMessage)

            root.setOnClickListener {
                AnalyticsTracker.logClick(StringDecoder.decode("", ""))
                ItemListActivity.start(
                    data.name, data.imageResId, items.indexOf(data), context
                )
            }
        }
    }
}
