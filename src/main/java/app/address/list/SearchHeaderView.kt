/*
 * Builds a horizontal header bar with four children, in order: back button, title, search field
 * and menu button. All four start hidden. Each setup call fills in one child and shows it, so a
 * screen shows only the parts it sets up. The title and the search field share the free width by
 * weight, and the back button acts on the Activity that the view's context is.
 */
package app.address.list

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity

/**
 * 地址工具页的顶栏：返回、标题、搜索框与菜单，按页面调用的 setup 方法逐项显示。
 */
class SearchHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Starts hidden, like the other three children, until its setup call.
     */
    val backButton = ImageView(context).apply { visibility = View.GONE }
    val titleView = TextView(context).apply { visibility = View.GONE; gravity = Gravity.CENTER_VERTICAL }
    val searchInput = EditText(context).apply { visibility = View.GONE; maxLines = 1 }
    val menuButton = ImageView(context).apply { visibility = View.GONE }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 gives the title and the search field the space left by the
        // buttons, split evenly when both are shown.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(searchInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(menuButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the title of the screen this bar sits on. */
    fun setupTitle() {
        // Uses an empty title when the context is not an Activity, such as a wrapped context.
        titleView.text = (context as? Activity)?.title ?: ""
        titleView.visibility = View.VISIBLE
    }

    /** Shows the back button: it goes back as the system back key does. */
    fun setupBackButton() {
        backButton.setImageResource(android.R.drawable.ic_menu_revert)
        backButton.setOnClickListener {
            val activity = context as? Activity
            // A ComponentActivity goes through its back dispatcher, so registered back callbacks
            // run first; other activities just finish, and a non-Activity context does nothing.
            if (activity is ComponentActivity) activity.onBackPressedDispatcher.onBackPressed() else activity?.finish()
        }
        backButton.visibility = View.VISIBLE
    }

    /** Shows the search field. */
    fun setupSearch() {
        searchInput.visibility = View.VISIBLE
    }

    /** Shows the menu button. */
    fun setupMenu() {
        // Sets a platform icon, but adds no click handling; callers attach their own.
        menuButton.setImageResource(android.R.drawable.ic_menu_more)
        menuButton.visibility = View.VISIBLE
    }
}
