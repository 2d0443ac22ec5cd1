package com.b.w.mob.ui.noviceaward.db

import androidx.room.Database
import androidx.room.RoomDatabase
import SyteTec.NoviceAwardDayTaskDao
import SyteTec.NoviceAwardDayTask

/** Room database over `novice_award_day_task`; its implementation is the hand-written NoviceAwardDayTaskDatabase_Impl. */
@Database(entities = [NoviceAwardDayTask::class], version = 1, exportSchema = false)
abstract class NoviceAwardDayTaskDatabase : RoomDatabase() {
    abstract fun taskDao(): NoviceAwardDayTaskDao
}
