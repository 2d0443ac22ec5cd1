package app.dialog.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    /**
     * Number of columns in the grid
     */
    private val spanCount: Int = 1,
    /**
     * Horizontal spacing in pixels
     */
    private val xSpacing: Int,
    /**
     * Vertical spacing in pixels
     */
    private val ySpacing: Int,
    /**
     * Whether to include edge spacing
     */
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    constructor(
        spanCount: Int = 1,
        spacing: Int,
        includeEdge: Boolean = false
    ): this (spanCount, spacing, spacing, includeEdge)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // Edge spacing
            outRect.left = xSpacing - column * xSpacing / spanCount
            outRect.right = (column + 1) * xSpacing / spanCount

            // Top edge spacing
            if (position < spanCount) {
                outRect.top = ySpacing
            }
            outRect.bottom = ySpacing  // Vertical spacing between rows
        } else {
            // No edge spacing
            outRect.left = column * xSpacing / spanCount
            outRect.right = xSpacing - (column + 1) * xSpacing / spanCount

            // Top spacing - apply to every row but the first
            if (position >= spanCount) {
                outRect.top = ySpacing
            }
        }
    }
}
