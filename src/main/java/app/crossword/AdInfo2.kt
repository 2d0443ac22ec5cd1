package app.crossword

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * One round end of the [ProgressDrawable] bar: a dot of [radius] centred [padding] + [radius] in
 * from the left edge, or at [offsetX] when set; [type] tells the two ends apart.
 */
class AdInfo2 {
    var padding = 0f
    var radius = 0f
    var offsetX = 0f
    var type = 0

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    fun draw(canvas: Canvas) {
        val cx = if (offsetX > 0f) offsetX else padding + radius
        canvas.drawCircle(cx, canvas.height / 2f, radius, paint)
    }
}
