/*
 * Lays out a header bar with a back key at the start and the Activity's title in the centre. reset
 * rebuilds both views, and the tint calls colour them together. state only holds a value for
 * callers; nothing in this view reads it.
 */
package app.audio

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** 充电提示音页的顶栏：返回键与标题，可着色；[state] 为当前播放状态。 */
open class HeaderBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var state: ConnectionState = ConnectionState.Idle

    private val backView = ImageView(context)
    private val titleView = TextView(context)

    /** Puts back the back key (finishing the screen) and the screen's title. */
    fun reset() {
        // Clearing first lets reset run again without adding the two views twice; it also removes
        // any other children.
        removeAllViews()
        backView.setImageResource(android.R.drawable.ic_menu_revert)
        // Finishes the Activity directly; nothing happens when the context is not an Activity.
        backView.setOnClickListener { (context as? Activity)?.finish() }
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        titleView.text = (context as? Activity)?.title ?: ""
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * The same call as setTintColor, under a shorter name.
     */
    fun setTint(color: Int) = setTintColor(color)

    fun applyBackground(resId: Int) = setBackgroundResource(resId)

    fun setTintColor(color: Int) {
        // Both views exist from construction, so a tint set before reset still applies once reset
        // adds them.
        backView.imageTintList = ColorStateList.valueOf(color)
        titleView.setTextColor(color)
    }
}
