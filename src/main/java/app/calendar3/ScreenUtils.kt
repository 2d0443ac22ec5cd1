/*
 * Returns the current display width in pixels from the context's resources.
 */
package app.calendar3

import android.content.Context

object ScreenUtils {
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
