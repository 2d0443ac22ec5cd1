package imageloader

import coil.ImageLoader

/** A part of the image loader's set-up, applied to the Coil builder. */
interface ImageModule {
    fun applyTo(builder: ImageLoader.Builder)
}

/** The modules an AppComponent is built with, in the order they were added. */
class ModuleSet private constructor(val modules: List<ImageModule>) {
    class Builder {
        private val modules = mutableListOf<ImageModule>()

        fun add(module: ImageModule): Builder = apply { modules.add(module) }

        fun build(): ModuleSet = ModuleSet(modules.toList())
    }
}
