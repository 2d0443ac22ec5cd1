/*
 * Runs the app's own ImageRequest objects on a Coil ImageLoader: load converts each request to a
 * Coil request and enqueues it. ImageLoaderBuilder starts from the application context, disables
 * Coil's disk cache when asked, then lets each module adjust the Coil builder before building.
 */
package imageloader

import android.content.Context
import coil.ImageLoader
import coil.request.CachePolicy
import imagerequest.ImageRequest

/** The app's image loader: runs ImageRequests on a Coil ImageLoader built by ImageLoaderBuilder. */
class AppComponent internal constructor(val imageLoader: ImageLoader) {

    /** Starts loading the request into its target. */
    fun load(request: ImageRequest) {
        imageLoader.enqueue(request.toCoilRequest())
    }

    fun enqueue(request: ImageRequest) = load(request)

    class ImageLoaderBuilder(context: Context) {
        private val context = context.applicationContext ?: context
        private var diskCacheEnabled = true
        var modules: ModuleSet? = null

        fun setDiskCacheEnabled(enabled: Boolean): ImageLoaderBuilder = apply { diskCacheEnabled = enabled }

        fun build(): AppComponent {
            val builder = ImageLoader.Builder(context)
            if (!diskCacheEnabled) builder.diskCachePolicy(CachePolicy.DISABLED)
            // Modules run after the disk-cache switch and in the set's order, so a later setting
            // on the Coil builder wins; a null set adds nothing.
            modules?.modules?.forEach { it.applyTo(builder) }
            return AppComponent(builder.build())
        }
    }
}
