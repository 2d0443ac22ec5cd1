/*
 * A title bar made in code: a back icon at the start that finishes the hosting Activity, and a
 * centred single-line title.
 */
package app.webpage

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * 网页页面的标题栏：左侧返回（结束所在 Activity），中间显示网页标题。
 */
class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val backView = ImageView(context)
    private val titleView = TextView(context)

    fun initView() {
        // The back view gains a parent on the first call, so repeated calls add nothing twice.
        if (backView.parent == null) {
            backView.setImageResource(android.R.drawable.ic_menu_revert)
            // Only a context that is itself an Activity is finished; for any other context, such
            // as a wrapper, the tap has no effect.
            backView.setOnClickListener { (context as? Activity)?.finish() }
            addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
            titleView.gravity = Gravity.CENTER
            titleView.textSize = 17f
            titleView.maxLines = 1
            addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    fun setTitleText(title: String?) {
        // A null title clears the text, so titleText never reads a stale title.
        titleView.text = title ?: ""
    }

    val titleText: CharSequence get() = titleView.text
}
