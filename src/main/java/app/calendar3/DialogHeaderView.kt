/*
 * A vertical header with a title text above a message text, either of which can be set later.
 */
package app.calendar3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Header of the check-in dialogs: a title above a message.
 */
class DialogHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val titleView = TextView(context)
    val messageView = TextView(context)

    init {
        orientation = VERTICAL
        // The title is added before the message, so it sits on top; swapping these two calls swaps
        // the lines.
        addView(titleView)
        addView(messageView)
    }

    fun setTitleText(text: CharSequence?) {
        titleView.text = text
    }

    fun setMessageText(text: CharSequence?) {
        messageView.text = text
    }
}
