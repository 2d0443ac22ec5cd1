/*
 * Opens IdiomDatabase and WordDatabase from one prebuilt SQLite file through Room's
 * createFromInputStream, then checks the rows and the schema handling. prepackaged builds that
 * file with idiom_bank and word_bank and one row in each, and a test may pass its own word_bank
 * statement. Each database gets its own name, so Room copies the stream into a separate file for
 * each one.
 */
package com.b.w.mobile.ui.crossword.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class CrosswordDatabasesTest {
    private val context = RuntimeEnvironment.getApplication()

    /** One prepackaged file holding both tables, as DatabaseLoader hands the same stream to both databases. */
    private fun prepackaged(wordBank: String = "CREATE TABLE word_bank (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, word TEXT NOT NULL)"): File {
        // createTempFile makes an empty file. Deleting it lets openOrCreateDatabase create a fresh
        // database at that path, and deleteOnExit removes it when the JVM ends.
        val file = File.createTempFile("crossword", ".db").apply { delete(); deleteOnExit() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE idiom_bank (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, first_word TEXT NOT NULL, second_word TEXT NOT NULL)")
            db.execSQL(wordBank)
            db.execSQL("INSERT INTO idiom_bank (first_word, second_word) VALUES (?, ?)", arrayOf("一心一意", "三心二意"))
            db.execSQL("INSERT INTO word_bank (word) VALUES (?)", arrayOf("一"))
        }
        return file
    }

    @Test
    fun bothDatabasesOpenTheSamePrepackagedStreamAndKeepNewRows() {
        val file = prepackaged()
        val idioms = Room.databaseBuilder(context, IdiomDatabase::class.java, "idiom-test")
            .createFromInputStream { FileInputStream(file) }.allowMainThreadQueries().build()
        val words = Room.databaseBuilder(context, WordDatabase::class.java, "word-test")
            .createFromInputStream { FileInputStream(file) }.allowMainThreadQueries().build()

        idioms.openHelper.writableDatabase.insert("idiom_bank", SQLiteDatabase.CONFLICT_ABORT,
            ContentValues().apply { put("first_word", "四面八方"); put("second_word", "八面玲珑") })
        // The prepackaged file holds one idiom with id 1, so the row inserted above gets id 2 and
        // this query reads it back.
        val pairs = idioms.query(SimpleSQLiteQuery("SELECT first_word, second_word FROM idiom_bank WHERE id=?", arrayOf(2))).use {
            it.moveToFirst(); it.getString(0) to it.getString(1)
        }
        assertEquals("四面八方" to "八面玲珑", pairs)
        val word = words.query(SimpleSQLiteQuery("SELECT word FROM word_bank WHERE id=?", arrayOf(1))).use {
            it.moveToFirst(); it.getString(0)
        }
        assertEquals("一", word)
    }

    @Test
    fun aPrepackagedTableThatDiffersFromTheEntityIsRejected() {
        // Here word_bank lacks NOT NULL and AUTOINCREMENT, so it differs from what WordDatabase
        // declares. Room checks the copied schema on the first open and throws
        // IllegalStateException.
        val file = prepackaged("CREATE TABLE word_bank (id INTEGER PRIMARY KEY, word TEXT)")
        val words = Room.databaseBuilder(context, WordDatabase::class.java, "word-bad")
            .createFromInputStream { FileInputStream(file) }.allowMainThreadQueries().build()
        assertThrows(IllegalStateException::class.java) { words.openHelper.writableDatabase }
    }
}
