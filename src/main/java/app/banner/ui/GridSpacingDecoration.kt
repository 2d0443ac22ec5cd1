/*
 * Spaces grid columns so leftover screen width is shared between them, and paints a bitmap in each
 * gap between visible children. The gap width is computed once at construction and drives both the
 * item insets and where each bitmap is drawn.
 */
package app.banner.ui

import app.banner.util.BannerUtil
import app.dialog.base.R
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(val context: Context, val spanCount: Int, val bitmapResourceGetter: IndexedValueSource) :
    RecyclerView.ItemDecoration() {
    /**
     * Gap width is screen width less the padding dimension and spanCount marks, divided over
     * spanCount - 1 gaps, e.g. (1080 - 40 - 5 * 100) / 4 = 135.
     */
    val spacing: Float = (BannerUtil.screenWidth(context) - context.resources.getDimension(
        R.dimen.reward_wefp_account_ch_wefp_tagi_startver_reward_prizz_wheel_orizbo_padding_diameter
    ) - context.resources.getDimension(R.dimen.reward_prize_wheel_mark_diamter) * spanCount) / (spanCount - 1)


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view) // 获取当前Item的位置
            val column = position % spanCount // 当前Item的列号

        // These insets keep all columns equally wide: with spacing 135 and five columns, column 0
        // gets right 108 and column 1 gets left 27, so each gap totals 135.
        outRect.left = ((column * spacing) / spanCount).toInt()
        outRect.right = (spacing - (column + 1) * spacing / spanCount).toInt()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        val pain = Paint()
        if (count > 0) {
            // draws a bitmap in the gap after every child except the last
            for (i in 0 until count - 1) {
                val childAt = parent.getChildAt(i)
                // The bitmap index follows on-screen child order, not adapter position; x sits 22
                // pixels left of the child's right edge plus half a gap.
                val childLeft = childAt.right - 22 + spacing / 2
                canvas.drawBitmap(
                    BitmapFactory.decodeResource(
                        context.resources,
                        bitmapResourceGetter.valueAt(i)
                    ),
                    childLeft,
                    context.resources.getDimension(R.dimen.reward_wefp_account_ch_wefp_tagi_startver_reward_prizz_wheel_orizbo_padding_diameter),
                    pain
                )
            }
        }
    }
}
