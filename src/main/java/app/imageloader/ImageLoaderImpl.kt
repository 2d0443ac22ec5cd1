/*
 * Serves the adapter's image calls by building one ImageRequest per call and passing it to the
 * loader that ImageLoaders.get returns for the same context. Every load method first returns
 * without loading when AdManagerProvider.isAvailable reports false for the context. The thumbnail
 * and rounded variants set CENTER_CROP on the view, then load at a fixed size with high priority.
 * Resume and pause do nothing.
 */
package app.imageloader

import imagerequest.ImageRequest
import imagetransform.RoundedCornersTransform as AdWorkshop
import imageloader.ImageLoaders
import adapter.BatteryListAdapter
import ads.AdManagerProvider
import imageloader.LoadOptions
import android.content.Context
import android.widget.ImageView

/**
 * Image Loader Implementation
 *
 * Loads images into ImageViews through ImageLoaders.
 */
class ImageLoaderImpl : BatteryListAdapter {

    override fun load(context: Context, url: String, imageView: ImageView) {
        if (!AdManagerProvider.isAvailable(context)) return

        val builder = ImageRequest.ImageRequestBuilder(context)
        builder.url = url
        builder.into(imageView)

        ImageLoaders.get(context).load(builder.build())
    }

    override fun loadResized(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!AdManagerProvider.isAvailable(context)) return

        // A null context skips the load entirely. A null imageView still builds and submits a
        // request, but without setting its url or target view.
        context?.let { ctx ->
            val builder = ImageRequest.ImageRequestBuilder(ctx)
            // Resizing applies only when both bounds are positive, so (300, 0) loads at the source
            // size.
            if (maxWidth > 0 && maxHeight > 0) builder.resize(maxWidth, maxHeight)
            imageView?.let {
                builder.url = url
                builder.into(it)
            }
            ImageLoaders.get(ctx).load(builder.build())
        }
    }

    override fun loadThumbnail(context: Context, url: String, imageView: ImageView) {
        if (!AdManagerProvider.isAvailable(context)) return

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val builder = ImageRequest.ImageRequestBuilder(context)
        builder.url = url
        val req = builder
            .resize(270, 270)
            .priority(LoadOptions.Priority.HIGH)
            .into(imageView)
        ImageLoaders.get(context).load(req.build())
    }

    override fun loadRounded(context: Context, url: String, imageView: ImageView) {
        if (!AdManagerProvider.isAvailable(context)) return

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val builder = ImageRequest.ImageRequestBuilder(context)
        builder.url = url
        val req = builder
            .transform(AdWorkshop(8.0f, 8.0f, 8.0f, 8.0f))
            .resize(180, 180)
            .priority(LoadOptions.Priority.HIGH)
            .into(imageView)
        ImageLoaders.get(context).load(req.build())
    }

    /**
     * Both lifecycle hooks are empty, so pending requests are neither paused nor resumed here.
     */
    override fun resume(context: Context?) {
    }

    override fun pause(context: Context?) {
    }
}
