/*
 * Supplies a fixed list of two function entries, each pairing a decoded name with icon, title and
 * description resource ids.
 */
package app.battery2

import ads.view.ResourceIds
import app.util3.StringDecoder

object FunctionSource {
    /**
     * Each read of functions calls getFunctions, so every access builds a new list; the JvmName
     * keeps this getter's JVM name apart from getFunctions.
     */
    @get:JvmName("functionsValue")
    val functions: List<FunctionItem> get() = getFunctions()

    fun getFunctions(): List<FunctionItem> = mutableListOf(
        FunctionItem(
            StringDecoder.decode("", ""),
            ResourceIds.Drawables.ICON_FIRST,
            ResourceIds.StringIds.TITLE_FIRST,
            ResourceIds.StringIds.DESC_FIRST
        ),
        FunctionItem(
            StringDecoder.decode("", ""),
            ResourceIds.Drawables.ICON_SECOND,
            ResourceIds.StringIds.TITLE_SECOND,
            ResourceIds.StringIds.DESC_SECOND
        )
    )
}
