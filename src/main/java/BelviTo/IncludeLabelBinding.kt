package BelviTo

import android.content.Context
import android.util.AttributeSet
import app.audio.HeaderBarView

/** The label bar that a screen includes at its top (back key and the screen's title); [initialize] puts them in. */
class IncludeLabelBinding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HeaderBarView(context, attrs) {

    fun initialize() = reset()
}
