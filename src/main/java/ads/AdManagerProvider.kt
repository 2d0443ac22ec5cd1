package ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Whether a Context can still take work that draws into its screen (image loads, ad views). */
object AdManagerProvider {
    /** False for no context, or for an Activity (also behind a wrapper) that is finishing or destroyed. */
    @JvmStatic
    fun isAvailable(context: Context?): Boolean {
        var ctx = context ?: return false
        while (ctx !is Activity && ctx is ContextWrapper && ctx.baseContext != null && ctx.baseContext !== ctx) {
            ctx = ctx.baseContext
        }
        return ctx !is Activity || !(ctx.isFinishing || ctx.isDestroyed)
    }
}
