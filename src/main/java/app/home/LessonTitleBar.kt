package app.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.appinfo.AppGlobals

/** Title bar of the lesson screens: a back key (finishing the screen) and a title. */
class LessonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var mode: AppGlobals.Mode? = null

    private val backView = ImageView(context)
    private val titleView = TextView(context)

    /** Lays out the back key and the title (the screen's own title until [setText] names another). */
    fun reset() {
        removeAllViews()
        backView.setImageResource(android.R.drawable.ic_menu_revert)
        backView.setOnClickListener { (context as? Activity)?.finish() }
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        if (titleView.text.isNullOrEmpty()) titleView.text = (context as? Activity)?.title ?: ""
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** [reset], and in OVERLAY mode no background of its own. */
    fun refresh() {
        reset()
        if (mode == AppGlobals.Mode.OVERLAY) setBackgroundColor(Color.TRANSPARENT)
    }

    fun setText(title: String) {
        titleView.text = title
    }

    fun setTitleColor(color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitle(title: String) = setText(title)
    fun setup() = reset()
    fun setBarBackground(colorRes: Int) = setBackgroundResource(colorRes)
}
