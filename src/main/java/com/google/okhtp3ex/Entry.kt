package com.google.okhtp3ex

import android.content.Context
import okio.ByteString.Companion.encodeUtf8
import java.util.SortedMap

/**
 * The request-signing helper SignedApiClient calls (no served package has it; written from its callers).
 * HeartBeat signs the sorted request fields; decode gives the key that opens the server's encrypted
 * fields. That key is the backend's and does not ship with this build, so decode gives the empty key
 * and decryption (app.util2.decryptIvString) answers "" — the callers' own empty-result path.
 */
object Entry {

    /** MD5 hex of the sorted fields as "k=v&k=v" followed by the key. */
    @JvmStatic
    fun HeartBeat(context: Context, params: SortedMap<String, Any>): String {
        val joined = params.entries.joinToString("&") { (k, v) -> "$k=$v" }
        return (joined + decode()).encodeUtf8().md5().hex()
    }

    @JvmStatic
    fun decode(): String = KEY

    private const val KEY = ""
}
