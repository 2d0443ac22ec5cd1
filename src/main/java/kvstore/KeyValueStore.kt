/*
 * Defines the typed get/put contract of a key-value store, plus one process-wide instance held in
 * the companion. setStore must run before any accessor, because every accessor form routes to
 * get(), which throws IllegalStateException until a store is set. The non-null getString and
 * getBytes overloads return the default whenever the store yields null.
 */
package kvstore

/**
 * 键值存储：应用启动时由 AppInitializer 通过 setStore 接上 MMKV，之后各处经 get()/getInstance() 等取用
 */
abstract class KeyValueStore {
    abstract fun getInt(key: String, defaultValue: Int): Int
    abstract fun getLong(key: String, defaultValue: Long): Long
    abstract fun getBoolean(key: String, defaultValue: Boolean): Boolean
    abstract fun getString(key: String, defaultValue: String?): String?
    abstract fun getBytes(key: String, defaultValue: ByteArray?): ByteArray?
    abstract fun getStringSet(key: String, defaultValue: MutableSet<String>): MutableSet<String>
    abstract fun putInt(key: String, value: Int)
    abstract fun putLong(key: String, value: Long)
    abstract fun putBoolean(key: String, value: Boolean)
    abstract fun putString(key: String, value: String)
    abstract fun putBytes(key: String, value: ByteArray)
    abstract fun putStringSet(key: String, value: Set<String>)
    abstract fun contains(key: String): Boolean
    abstract fun remove(key: String)

    /**
     * JvmName keeps this overload apart from the nullable-default one on the JVM; the cast selects
     * the abstract version, and a null result falls back to the default.
     */
    @JvmName("getStringOrDefault")
    fun getString(key: String, defaultValue: String): String = getString(key, defaultValue as String?) ?: defaultValue

    @JvmName("getBytesOrDefault")
    fun getBytes(key: String, defaultValue: ByteArray): ByteArray = getBytes(key, defaultValue as ByteArray?) ?: defaultValue

    companion object Default {
        /**
         * Volatile, so a store set on one thread is seen by readers on other threads without
         * locking.
         */
        @Volatile
        private var current: KeyValueStore? = null

        @JvmStatic
        fun setStore(store: KeyValueStore) {
            current = store
        }

        @JvmStatic
        fun get(): KeyValueStore = current ?: throw IllegalStateException("KeyValueStore.setStore() not called")

        @JvmStatic
        fun getInstance(): KeyValueStore = get()

        @JvmStatic
        fun getDefault(): KeyValueStore = get()

        @JvmStatic
        fun instance(): KeyValueStore = get()

        @JvmStatic
        fun prefs(): KeyValueStore = get()

        @JvmStatic
        fun store(): KeyValueStore = get()

        @get:JvmName("instanceValue")
        val instance: KeyValueStore
            get() = get()
    }
}
