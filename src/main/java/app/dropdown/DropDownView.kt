/*
 * Shows a text view that opens a PopupWindow holding a RecyclerView bound to a DropDownAdapter
 * when tapped, and closes it on the next tap. Each constructor reads the styled attributes for
 * backgrounds, the indicator drawable and the maximum popup height, then builds the recycler and
 * popup once. Nothing opens until setAdapter supplies items. selectItem stores the chosen
 * position, writes its title, closes the popup and passes the position to the adapter as its
 * header. The popup width follows this view's measured width, and its height is recomputed on
 * measure and after each selection.
 */
package app.dropdown

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.list.AppStyleables.DropDownStyleable
import app.util3.StringDecoder
import kotlin.math.min

class DropDownView<DataType> : AppCompatTextView {
    /**
     * Built in readAttributes, which every constructor calls, so it is set before any public
     * method can run.
     */
    private lateinit var popup: PopupWindow
    private lateinit var recycler: RecyclerView
    private var indicatorDrawable: Drawable? = null
    private var popupBackground: Drawable? = null
    private var popupWidth: Int = 0
    private var maxPopupHeight: Int = 0
    private var arrowUp: Boolean = false
    private var animateArrow: Boolean = false
    private var multiSelect: Boolean = false
    private var adapter: DropDownAdapter<DataType, *>? = null
    /**
     * -1 means no resource was given, and both background ids are applied only when they differ
     * from -1.
     */
    private var backgroundResId: Int = -1
    private var openBackgroundResId: Int = -1
    /**
     * Raw adapter index from the last selectItem call, or -1 before any selection. getSelectedItem
     * reads the adapter's items at this index directly.
     */
    private var selectedPosition: Int = -1
    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    /**
     * Runs on every popup close, including outside touches. When animateArrow is false it turns
     * the indicator back and restores the closed background.
     */
    private val dismissListener: PopupWindow.OnDismissListener =
        PopupWindow.OnDismissListener {
            // 1. Arrow state
            if (!animateArrow) {
                animateIndicator(false)
                // 2. Background state
                if (backgroundResId != -1) {
                    setBackgroundResource(backgroundResId)
                }
            }
        }

    @SuppressLint("ObjectAnimatorBinding")
    private fun animateIndicator(shouldRotateUp: Boolean) {
        // Rotating up animates from 0 to 10000 and rotating down from 10000 to 0. Without an
        // indicator drawable nothing animates.
        val from = if (shouldRotateUp) 0 else 10000
        val to = if (shouldRotateUp) 10000 else 0
        indicatorDrawable?.let {
            ObjectAnimator.ofInt(
                it, StringDecoder.decode("", ""),
                from, to
            ).start()
        }
    }

    private fun computePopupHeight(): Int {
        // maxPopupHeight stays WRAP_CONTENT (-2) when the attribute is absent. Otherwise the list
        // is measured at the popup's exact width with unbounded height and then capped: a 900px
        // list with a 600px maximum gives 600, and a 400px list gives 400.
        if (maxPopupHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
            recycler.measure(MeasureSpec.makeMeasureSpec(popup.width, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
            return min(recycler.measuredHeight, maxPopupHeight)
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
    fun dismiss() {
        // popup.dismiss fires dismissListener, which repeats this reset when animateArrow is
        // false.
        if (backgroundResId != -1) setBackgroundResource(backgroundResId)
        if (!animateArrow) animateIndicator(false)
        popup.dismiss()
    }
    private fun createRecyclerView(context: Context): RecyclerView {
        return RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun createPopupWindow(context: Context): PopupWindow {
        return PopupWindow(context).apply {
            contentView = recycler
            isOutsideTouchable = true
            // Being focusable lets the popup take the back key and outside touches, which close it
            // through dismissListener.
            isFocusable = true
            setOnDismissListener(dismissListener)
            popupBackground?.let {
                setBackgroundDrawable(it)
            }
        }
    }
    fun show() {
        // do not show empty list
        if ((adapter?.itemCount ?: 0) <= 0) return
        // 2. Background state
        if (openBackgroundResId != -1) setBackgroundResource(openBackgroundResId)
        // 1. Arrow state
        if (!animateArrow) animateIndicator(true)
        arrowUp = true
        // Anchors the popup below this view, using the width and height last set by onMeasure or
        // updatePopupHeight.
        popup.showAsDropDown(this)
    }


    fun getSelectedItem(): DataType? {
        // nothing selected yet
        if (selectedPosition == -1) return null
        // Yields null when no adapter is set or its item list is empty.
        return adapter?.getItemAt(selectedPosition)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        arrowUp = true
        val typedArray = context.obtainStyledAttributes(attrs, DropDownStyleable.attrs)

        popupWidth = typedArray.getLayoutDimension(
            DropDownStyleable.layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Max Height
        maxPopupHeight = typedArray.getDimensionPixelSize(
            DropDownStyleable.maxHeight, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Background
        backgroundResId = typedArray.getResourceId(DropDownStyleable.backgroundResId, -1)
        openBackgroundResId = typedArray.getResourceId(DropDownStyleable.openBackgroundResId, -1)

        if (typedArray.hasValue(DropDownStyleable.popupBackground)) {
            popupBackground = typedArray.getDrawable(DropDownStyleable.popupBackground)
        }

        // indicator
        if (typedArray.hasValue(DropDownStyleable.indicatorDrawable)) {
            indicatorDrawable = typedArray.getDrawable(DropDownStyleable.indicatorDrawable)
            setCompoundDrawablesWithIntrinsicBounds(null, null, indicatorDrawable, null)
        }

        // Multi select behaviour
        multiSelect = typedArray.getBoolean(DropDownStyleable.multiSelect, false)

        // popupBackground was already read above, so createPopupWindow can still apply it after
        // recycling.
        typedArray.recycle()

        // init popup
        recycler = createRecyclerView(context)
        // The recycler must exist first because it becomes the popup's content view. Kotlin runs
        // property initializers such as dismissListener before secondary constructor bodies, so
        // the listener is ready here.
        popup = createPopupWindow(context)
    }
    fun selectItem(title: String?, position: Int) {
        selectedPosition = position
        this.text = title
        this.dismiss()
        // Setting headerPosition makes the adapter refresh its whole list, so the height is
        // measured again afterwards.
        adapter?.headerPosition = position
        updatePopupHeight()
    }
    fun updatePopupHeight() {
        popup.height = computePopupHeight()
    }

    fun updateItem(position: Int, title: String) {
        // Unlike selectItem, this leaves selectedPosition and the popup's open state unchanged.
        adapter?.headerPosition = (position)
        this.text = title
        updatePopupHeight()

    }

    fun setAdapter(adapter: DropDownAdapter<DataType, *>) {
        this.adapter = adapter
        // The field serves item counts and selection lookups, while the recycler renders the rows.
        recycler.adapter = adapter
    }
    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        recycler.addItemDecoration(itemDecoration)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The popup takes the width spec's size, so a view measured 320px wide gives a 320px
        // popup.
        popup.width = MeasureSpec.getSize(widthMeasureSpec)
        popup.height = computePopupHeight()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null
            && event.action == MotionEvent.ACTION_UP
            && isEnabled
            && isClickable
        ) {
            // Toggles only on finger release while the view is enabled and clickable. super still
            // receives the event, so normal click handling goes ahead.
            if (!popup.isShowing) show()
            else this.dismiss()
        }
        return super.onTouchEvent(event)
    }
}
