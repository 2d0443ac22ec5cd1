/*
 * Creates MessageDatabase in memory and inserts into group_message through the raw writable
 * database, checking the row ids and which columns may be left empty.
 */
package com.b.w.mobile.ui.gchat.simple.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageDatabaseTest {
    @Test
    fun groupMessagesAreStoredWithTheirOptionalColumns() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MessageDatabase::class.java)
            .allowMainThreadQueries().build()
        val table = db.openHelper.writableDatabase
        val first = table.insert("group_message", SQLiteDatabase.CONFLICT_ABORT,
            ContentValues().apply { put("next", 2); put("type", 5); put("name", "npc"); put("desc_text", "hi") })
        // This insert succeeds with only type set, so every other column can be left out.
        val second = table.insert("group_message", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply { put("type", 1) })

        assertEquals(first + 1, second)
        // Queries by the id that insert returned, expecting it to equal the row's _id value.
        db.query(SimpleSQLiteQuery("SELECT next, type, name, npc_face, desc_text, desc_url FROM group_message WHERE _id=?", arrayOf(first))).use {
            it.moveToFirst()
            assertEquals(listOf(2, 5), listOf(it.getInt(0), it.getInt(1)))
            // Columns left out on insert read back as null.
            assertEquals(listOf("npc", null, "hi", null), listOf(it.getString(2), it.getString(3), it.getString(4), it.getString(5)))
        }
    }
}
