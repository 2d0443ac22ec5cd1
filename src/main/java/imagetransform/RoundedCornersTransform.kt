/*
 * Adapts Coil's rounded-corners transformation under the app's own class name, delegating both the
 * cache key and the bitmap transform to one wrapped instance.
 */
package imagetransform

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.RoundedCornersTransformation as CoilRoundedCorners
import coil.transform.Transformation

/** Rounds the image's corners (radii in px: top-left, top-right, bottom-left, bottom-right). */
class RoundedCornersTransform(
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomLeft: Float = 0f,
    bottomRight: Float = 0f,
) : Transformation {
    private val coil = CoilRoundedCorners(topLeft, topRight, bottomLeft, bottomRight)

    override val cacheKey: String get() = coil.cacheKey

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = coil.transform(input, size)
}

/**
 * Alias so that code using the Coil-style name compiles against this class.
 */
typealias RoundedCornersTransformation = RoundedCornersTransform
