/*
 * Builds a Context whose AssetManager reads from a zip written at test time. It then checks that
 * an asset stored under its plain name comes back byte for byte through both forms of loadAsset.
 * resolveAssetName must return that same plain name.
 */
package app.assets

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class EncryptedAssetLoaderTest {

    /** A context whose assets are the files of a small package written to a temp file. */
    private fun contextWithAssets(vararg assets: Pair<String, ByteArray>): Context {
        // The temp package is deleted when the JVM exits.
        val apk = File.createTempFile("assets", ".apk").apply { deleteOnExit() }
        ZipOutputStream(FileOutputStream(apk)).use { zip ->
            for ((name, bytes) in assets) {
                // Entries go under assets/, so the AssetManager finds them by their bare names.
                zip.putNextEntry(ZipEntry("assets/$name"))
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        // The no-argument constructor and addAssetPath are not public API, so both are reached by
        // reflection; addAssetPath adds the zip as an asset source.
        val assetManager = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assetManager, apk.path)
        // Only getAssets is overridden; every other call goes to the application context.
        return object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getAssets(): AssetManager = assetManager
        }
    }

    @Test
    fun readsTheAssetUnderItsPlainNameFirst() {
        val content = "plain content".encodeToByteArray()
        val context = contextWithAssets("plain.bin" to content)

        assertArrayEquals(content, loadAsset(context, "plain.bin"))
        assertArrayEquals(content, context.loadAsset("plain.bin"))
        assertEquals("plain.bin", context.resolveAssetName("plain.bin"))
    }
}
