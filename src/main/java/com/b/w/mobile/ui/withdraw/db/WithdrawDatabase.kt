package com.b.w.mobile.ui.withdraw.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.reward.ItemEntity
import app.reward.WithdrawItemDao

/** Room database over `withdraw_item_2`; its implementation is the hand-written WithdrawDatabase_Impl. */
@Database(entities = [ItemEntity::class], version = 1, exportSchema = false)
abstract class WithdrawDatabase : RoomDatabase() {
    abstract fun withdrawItemDao(): WithdrawItemDao
}
