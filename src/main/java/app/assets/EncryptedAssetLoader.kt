package app.assets

import app.util3.StringDecoder
import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.SecretKeySpec
import okio.BufferedSource
import okio.ByteString.Companion.toByteString
import okio.buffer
import okio.source

object EncryptedAssetLoader {
    const val BUFFER_SIZE = 1024

    fun loadAsset(context: Context, originalName: String): ByteArray {
        try {
            return context.assets.open(originalName).source().buffer().use(BufferedSource::readByteArray)
        } catch (e: IOException) {
            // Not readable under its plain name; fall back to the encrypted copy below.
        }
        val key = digestName(context, originalName).encodeToByteArray()
        val encryptedName = encrypt(originalName.encodeToByteArray(), key).toByteString().md5().hex()
        val cipher = Cipher.getInstance(StringDecoder.decode("", "")).apply {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(key, StringDecoder.decode("", "")))
        }
        return context.assets.open(encryptedName).use { input ->
            ByteArrayOutputStream().use { output ->
                val buffer = ByteArray(BUFFER_SIZE)
                CipherInputStream(input, cipher).use { encryptedInput ->
                    var bytesRead = encryptedInput.read(buffer)
                    while (bytesRead != -1) {
                        output.write(buffer, 0, bytesRead)
                        bytesRead = encryptedInput.read(buffer)
                    }
                }
                output.toByteArray()
            }
        }
    }

    fun resolveAssetName(context: Context, originalName: String): String {
        try {
            context.assets.open(originalName).close()
        } catch (e: IOException) {
            return encrypt(originalName.encodeToByteArray(), digestName(context, originalName).encodeToByteArray()).toByteString().md5().hex()
        }
        return originalName
    }

    fun encrypt(source: ByteArray, aesKey: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(StringDecoder.decode("", "")).apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, StringDecoder.decode("", "")))
        }
        return cipher.doFinal(source)
    }

    fun digestName(context: Context, fileName: String): String =
        MessageDigest.getInstance(StringDecoder.decode("", "")).digest("${fileName}_${context.getString(AppResources.string.nameSalt)}".encodeToByteArray())
            .joinToString(separator = "") { StringDecoder.decode("", "").format(it) }
            .lowercase(Locale.ROOT)
}
