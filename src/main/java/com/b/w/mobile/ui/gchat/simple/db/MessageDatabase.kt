package com.b.w.mobile.ui.gchat.simple.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.chat.db.GroupMessageDao
import app.chat.GroupMessage

/** Room database over `group_message`; its implementation is the hand-written MessageDatabase_Impl. */
@Database(entities = [GroupMessage::class], version = 1, exportSchema = false)
abstract class MessageDatabase : RoomDatabase() {
    abstract fun groupMessageDao(): GroupMessageDao
}
