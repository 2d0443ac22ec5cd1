/*
 * Writes values through KeyValueStore backed by MMKV in a per-test temporary folder, then opens
 * the store again and reads them back. open initializes MMKV at that folder and sets a new
 * MmkvStore as KeyValueStore's store each time, so the second handle reads what the first one
 * wrote.
 */
package kvstore

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MmkvStoreTest {
    @get:Rule
    val dir = TemporaryFolder()

    private fun open(): KeyValueStore {
        MMKV.initialize(RuntimeEnvironment.getApplication(), dir.root.absolutePath)
        KeyValueStore.setStore(MmkvStore(MMKV.mmkvWithID("app", MMKV.MULTI_PROCESS_MODE)))
        return KeyValueStore.get()
    }

    @Test
    fun valuesSurviveReopeningTheStore() {
        val first = open()
        first.putInt("count", 7)
        first.putLong("time", 1234567890123L)
        first.putBoolean("flag", true)
        first.putString("name", "abc")
        first.putBytes("blob", byteArrayOf(1, 2, 3))
        first.putStringSet("days", setOf("d1", "d2"))
        first.putInt("gone", 1)
        // Written and then removed, so the reopened store must not contain it.
        first.remove("gone")

        val second = open()
        assertEquals(7, second.getInt("count", 0))
        assertEquals(1234567890123L, second.getLong("time", 0L))
        assertEquals(true, second.getBoolean("flag", false))
        assertEquals("abc", second.getString("name", ""))
        assertArrayEquals(byteArrayOf(1, 2, 3), second.getBytes("blob", null))
        assertEquals(setOf("d1", "d2"), second.getStringSet("days", HashSet()))
        assertFalse(second.contains("gone"))
        // Missing keys give back the default passed in: null for a string, 5 for an int.
        assertNull(second.getString("missing", null))
        assertEquals(5, second.getInt("missing", 5))
    }
}
