/*
 * Describes one image load (data, an optional ImageView target, transformations, size, priority,
 * cacheability and a listener) and converts it into a Coil request on demand. Two builders produce
 * it. Builder takes any data plus a listener, with default size and caching. ImageRequestBuilder
 * takes a url string, size, priority and a cache flag, but never a listener. toCoilRequest copies
 * only the fields that are set, and wraps the listener so callbacks receive this request and the
 * app's own result types.
 */
package imagerequest

import android.content.Context
import android.widget.ImageView
import coil.request.ErrorResult as CoilError
import coil.request.SuccessResult as CoilSuccess
import coil.transform.Transformation
import imageloader.LoadOptions

/** What to load, into which view, how; turned into a Coil request when the loader runs it. */
class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val target: ImageView?,
    val transformations: List<Transformation>,
    val listener: Listener?,
    val width: Int,
    val height: Int,
    val priority: LoadOptions.Priority,
    val cacheable: Boolean,
) {
    /**
     * Every callback has an empty default, so implementers override only the ones they need.
     */
    interface Listener {
        fun onStart(request: ImageRequest) {}
        fun onCancel(request: ImageRequest) {}
        fun onError(request: ImageRequest, result: ErrorResult) {}
        fun onSuccess(request: ImageRequest, result: SuccessResult) {}
    }

    fun toCoilRequest(): coil.request.ImageRequest {
        // Captured because inside the anonymous listener object `this` refers to that object,
        // while callbacks must report the app's request.
        val self = this
        val builder = coil.request.ImageRequest.Builder(context).data(data)
        target?.let { builder.target(it) }
        if (transformations.isNotEmpty()) builder.transformations(transformations)
        // Size is set only when both sides are positive: the builders' default of 0x0 leaves
        // sizing to Coil, and resize(100, 0) is ignored as well.
        if (width > 0 && height > 0) builder.size(width, height)
        // A non-cacheable request bypasses both Coil's memory cache and its disk cache.
        if (!cacheable) {
            builder.memoryCachePolicy(coil.request.CachePolicy.DISABLED)
            builder.diskCachePolicy(coil.request.CachePolicy.DISABLED)
        }
        listener?.let { l ->
            builder.listener(object : coil.request.ImageRequest.Listener {
                override fun onStart(request: coil.request.ImageRequest) = l.onStart(self)
                override fun onCancel(request: coil.request.ImageRequest) = l.onCancel(self)
                override fun onError(request: coil.request.ImageRequest, result: CoilError) =
                    l.onError(self, ErrorResult(result.throwable, result.drawable))
                override fun onSuccess(request: coil.request.ImageRequest, result: CoilSuccess) =
                    l.onSuccess(self, SuccessResult(result.drawable))
            })
        }
        return builder.build()
    }

    /** Coil-style builder: data, target, transformations, listener. */
    class Builder(private val context: Context) {
        var data: Any? = null
        var listener: Listener? = null
        private var target: ImageView? = null
        private val transformations = mutableListOf<Transformation>()

        fun target(view: ImageView): Builder = apply { target = view }

        fun transformations(vararg items: Transformation): Builder = apply { transformations.addAll(items) }

        /**
         * Requests from this builder always get size 0x0, NORMAL priority and caching turned on.
         */
        fun build() = ImageRequest(context, data, target, transformations.toList(), listener, 0, 0,
            LoadOptions.Priority.NORMAL, true)
    }

    /** Builder by url: into a view, resized, with a priority, a transform and caching. */
    class ImageRequestBuilder(private val context: Context) {
        @JvmField
        var url: String? = null
        private var target: ImageView? = null
        private var width = 0
        private var height = 0
        private var priority = LoadOptions.Priority.NORMAL
        private var cacheable = true
        private val transformations = mutableListOf<Transformation>()

        fun into(view: ImageView): ImageRequestBuilder = apply { target = view }

        fun resize(width: Int, height: Int): ImageRequestBuilder = apply { this.width = width; this.height = height }

        fun priority(priority: LoadOptions.Priority): ImageRequestBuilder = apply { this.priority = priority }

        fun transform(transformation: Transformation): ImageRequestBuilder = apply { transformations.add(transformation) }

        fun setCacheable(cacheable: Boolean): ImageRequestBuilder = apply { this.cacheable = cacheable }

        /**
         * The url becomes the request's data, and this path never attaches a listener.
         */
        fun build() = ImageRequest(context, url, target, transformations.toList(), null, width, height,
            priority, cacheable)
    }
}
