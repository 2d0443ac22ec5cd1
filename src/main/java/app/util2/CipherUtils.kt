/*
 * Provides String and ByteString extensions that decrypt or encrypt with javax.crypto, taking the
 * transformation and key algorithm names from StringDecoder. decryptIvString Base64-decodes the
 * receiver, decrypts it with a key and IV drawn from the keyword, and returns UTF-8 text.
 * decryptBase64Aes Base64-decodes, decrypts, then Base64-decodes the plaintext again. encryptAes
 * encrypts UTF-8 bytes and returns Base64. Only decryptIvString catches failures.
 */
package app.util2

import app.util3.StringDecoder
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString
import okio.internal.commonToUtf8String

fun String.decryptIvString(
    keyword: String
): String {
    // Any exception yields an empty string, such as invalid Base64 (doFinal gets null) or a
    // keyword shorter than 16 bytes.
    return try {
        val cipher = Cipher.getInstance(StringDecoder.decode("", ""))

        // The key bytes double as the IV (first 16 bytes)
        val ivSpec = IvParameterSpec(keyword.toByteArray(), 0, 16)
        // The full keyword bytes form the key, while only the first 16 also serve as the IV.
        val keySpec = SecretKeySpec(keyword.toByteArray(), StringDecoder.decode("", ""))

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        val plainData = cipher.doFinal(
            decodeBase64()?.toByteArray()
        )
        plainData.commonToUtf8String()
    } catch (ex: Exception) {
        ""
    }
}

fun ByteString.decryptBase64Aes(
    keyword: ByteArray
): String {
    val cipher = Cipher.getInstance(StringDecoder.decode("", ""))
    // The keyword passes through UTF-8 text first, so malformed UTF-8 bytes are replaced before
    // they become key bytes.
    val keySpec = SecretKeySpec(
        keyword.commonToUtf8String()
            .toByteArray(),
        StringDecoder.decode("", "")
    )
    // No IV is supplied here, unlike decryptIvString.
    cipher.init(Cipher.DECRYPT_MODE, keySpec)
    // The decrypted bytes are themselves Base64 text
    val decodeSteps = cipher.doFinal(
        utf8().decodeBase64()?.toByteArray()
    )
    // The !! throws when the decrypted text is not valid Base64, and nothing here catches it.
    return decodeSteps.toByteString()
        .utf8().decodeBase64()!!.utf8()
}

fun ByteString.encryptAes(
    keyword: ByteArray
): String {
    val cipher = Cipher.getInstance(StringDecoder.decode("", ""))
    val keySpec = SecretKeySpec(keyword, StringDecoder.decode("", ""))
    cipher.init(Cipher.ENCRYPT_MODE, keySpec)
    // The result is standard Base64 of the raw ciphertext. It carries no inner Base64 layer.
    return cipher.doFinal(utf8().toByteArray())
        .toByteString().base64()
}
