/*
 * Reads an asset file and decrypts it with a key tied to the installed version code. The version
 * code is read through the shared AppContextHolder, so that holder must be set first.
 */
package app.util2

import android.content.pm.PackageManager
import android.content.res.AssetManager
import okio.ByteString.Companion.encodeUtf8
import okio.buffer
import okio.source
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

@Throws(
    PackageManager.NameNotFoundException::class,
    IOException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun AssetManager.readEncryptedAsset(fileName: String): String {
    val pattern = "${AssetContextHolderAccess.packageManagerVersionCode()}_" + fileName
    // The key is the hex MD5 of "<versionCode>_<fileName>" taken as bytes, so it is always 32
    // bytes long; a new version code gives a different key, so assets must match the installed
    // build.
    val key = pattern.encodeUtf8().md5().hex().toByteArray()
    // use closes the stream even when decryption throws.
    open(fileName).source().buffer().use { return it.readByteString().decryptBase64Aes(key) }
}

private object AssetContextHolderAccess {
    fun packageManagerVersionCode(): Int {
        return AppContextHolder.appContext!!.packageManager.getPackageInfo(AppContextHolder.appContext!!.packageName, 0).versionCode
    }
}
