/*
 * Holds one AppComponent for the process, built with default builder settings on the first call
 * and returned unchanged after that.
 */
package imageloader

import android.content.Context

/** The app-wide image loader, built on first use. */
object ImageLoaders {
    @Volatile
    private var component: AppComponent? = null

    @JvmStatic
    fun imageLoader(context: Context): AppComponent =
        component ?: synchronized(this) {
            // The second check, made under the lock, stops two threads that both passed the
            // volatile read from building two loaders.
            component ?: AppComponent.ImageLoaderBuilder(context).build().also { component = it }
        }

    @JvmStatic
    fun get(context: Context): AppComponent = imageLoader(context)
}
