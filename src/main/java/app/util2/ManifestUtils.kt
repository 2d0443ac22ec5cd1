/*
 * Reads a string meta-data value declared for the app's own package, and supplies a fallback
 * helper for null or empty strings.
 */
package app.util2

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

fun getMetaData(
    ctx: Context?,
    key: String?
): String? {
    var result: String? = null
    // Null comes back for a null context, a null or empty key, missing meta-data or a package
    // lookup failure.
    if (ctx != null && !TextUtils.isEmpty(key)) {
        try {
            val pm = ctx.packageManager
            if (pm != null) {
                val ai = pm.getApplicationInfo(
                    ctx.packageName,
                    PackageManager.GET_META_DATA
                )
                val bundle = ai.metaData
                if (bundle != null) result = bundle.getString(key)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
    return result
}

/**
 * Both null and empty receivers yield defaultValue.
 */
fun String?.orDefault(defaultValue: String) =
    if (this.isNullOrEmpty()) defaultValue else this
