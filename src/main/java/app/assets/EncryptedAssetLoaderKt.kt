/*
 * Context extensions that forward to EncryptedAssetLoader, plus a top-level loadAsset that takes
 * the context as a parameter.
 */
package app.assets

import android.content.Context

fun Context.loadAsset(originalName: String): ByteArray = EncryptedAssetLoader.loadAsset(this, originalName)

fun Context.resolveAssetName(originalName: String): String = EncryptedAssetLoader.resolveAssetName(this, originalName)

@JvmName("loadAssetOf") fun loadAsset(context: Context, originalName: String): ByteArray = context.loadAsset(originalName)
