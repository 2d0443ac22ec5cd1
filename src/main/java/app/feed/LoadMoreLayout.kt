/*
 * As the nested-scroll parent of the list, this layout turns scroll the list cannot consume past
 * its end into a single onLoadMore call. The loading flag blocks further calls until
 * finishLoadMore clears it.
 */
package app.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds the feed list; when load-more is on and the list is pulled up past its end, asks its
 * listener for more once, until [finishLoadMore].
 */
class LoadMoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnLoadMoreListener {
        fun onLoadMore(layout: LoadMoreLayout)
    }

    private var loadMoreEnabled = true
    private var loading = false
    private var listener: OnLoadMoreListener? = null

    fun setEnableLoadMore(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.listener = listener
    }

    fun finishLoadMore() {
        loading = false
    }

    /**
     * Only vertical nested scrolls are accepted, so horizontal ones never reach onNestedScroll.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean =
        axes and View.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        // loading is set even when no listener is registered, so later requests wait for
        // finishLoadMore; turning load-more off does not clear the flag.
        if (dyUnconsumed > 0 && loadMoreEnabled && !loading) {
            loading = true
            listener?.onLoadMore(this)
        }
    }
}
