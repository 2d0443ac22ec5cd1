package com.b.w.mobile.ui.crossword.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.IdiomDao
import app.dao.IdiomEntity

/** Room database over `idiom_bank`; its implementation is the hand-written IdiomDatabase_Impl. */
@Database(entities = [IdiomEntity::class], version = 1, exportSchema = false)
abstract class IdiomDatabase : RoomDatabase() {
    abstract fun idiomDao(): IdiomDao
}
