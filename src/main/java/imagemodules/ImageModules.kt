package imagemodules

import coil.ImageLoader
import imageloader.ImageModule

object ImageModules {
    /** Keeps Coil's default components and memory cache. */
    class DefaultModule : ImageModule {
        override fun applyTo(builder: ImageLoader.Builder) {
            builder.memoryCachePolicy(coil.request.CachePolicy.ENABLED)
        }
    }
}
