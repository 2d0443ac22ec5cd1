/*
 * Implements KeyValueStore by forwarding each call to one MMKV instance. Reads use MMKV's decode
 * methods with the caller's default, writes use its encode overloads, and contains and remove map
 * to containsKey and removeValueForKey.
 */
package kvstore

import com.tencent.mmkv.MMKV

/**
 * 基于 MMKV 的键值存储
 */
class MmkvStore(private val mmkv: MMKV) : KeyValueStore() {
    override fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)
    override fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)
    override fun getString(key: String, defaultValue: String?): String? = mmkv.decodeString(key, defaultValue)
    override fun getBytes(key: String, defaultValue: ByteArray?): ByteArray? = mmkv.decodeBytes(key, defaultValue)
    /**
     * MMKV's decodeStringSet returns a nullable set, so a null result is replaced with the
     * caller's default to keep the return type non-null.
     */
    override fun getStringSet(key: String, defaultValue: MutableSet<String>): MutableSet<String> =
        mmkv.decodeStringSet(key, defaultValue) ?: defaultValue

    /**
     * The braces make each put return Unit instead of the Boolean that encode returns.
     */
    override fun putInt(key: String, value: Int) { mmkv.encode(key, value) }
    override fun putLong(key: String, value: Long) { mmkv.encode(key, value) }
    override fun putBoolean(key: String, value: Boolean) { mmkv.encode(key, value) }
    override fun putString(key: String, value: String) { mmkv.encode(key, value) }
    override fun putBytes(key: String, value: ByteArray) { mmkv.encode(key, value) }
    override fun putStringSet(key: String, value: Set<String>) { mmkv.encode(key, value) }
    override fun contains(key: String): Boolean = mmkv.containsKey(key)
    override fun remove(key: String) { mmkv.removeValueForKey(key) }
}
