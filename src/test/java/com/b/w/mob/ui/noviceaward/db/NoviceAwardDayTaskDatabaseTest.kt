/*
 * Builds the award database in memory, writes rows into novice_award_day_task with raw inserts and
 * reads them back with plain SQL, so the table and column names the database declares are what
 * gets tested.
 */
package com.b.w.mob.ui.noviceaward.db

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
class NoviceAwardDayTaskDatabaseTest {
    @Test
    fun awardDaysAreStoredAndReadByDayMode() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NoviceAwardDayTaskDatabase::class.java)
            .allowMainThreadQueries().build()
        // Three rows: days 1 and 2 in mode 0, and day 1 again in mode 1. The reward is 100 times
        // the day, giving 100 and 200.
        for ((day, mode) in listOf(1 to 0, 2 to 0, 1 to 1)) {
            db.openHelper.writableDatabase.insert("novice_award_day_task", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
                put("day", day); put("day_mode", mode); put("lock_status", 0); put("task_type", 1); put("task_name", "day $day")
                put("task_progress_total", 1); put("task_progress_current", 0); put("task_receive", 0); put("task_reward", 100 * day)
            })
        }
        val days = db.query(SimpleSQLiteQuery("SELECT day, task_name, task_reward FROM novice_award_day_task WHERE day_mode=? ORDER BY day", arrayOf(0))).use {
            // Reads rows until moveToNext returns false. The mode-1 row is filtered out by the
            // query, which leaves two.
            generateSequence { if (it.moveToNext()) Triple(it.getInt(0), it.getString(1), it.getInt(2)) else null }.toList()
        }
        assertEquals(listOf(Triple(1, "day 1", 100), Triple(2, "day 2", 200)), days)
    }
}
