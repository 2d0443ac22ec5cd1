package com.b.w.mobile.ui.qa.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.quiz.db.QuestionAnswer
import app.quiz.db.QuestionAnswerDao

/** Room database over `question_answer`; its implementation is the hand-written QADatabase_Impl. */
@Database(entities = [QuestionAnswer::class], version = 1, exportSchema = false)
abstract class QADatabase : RoomDatabase() {
    abstract fun getDao(): QuestionAnswerDao

    // QaDatabaseLoader asks for the DAO under this name
    fun questionAnswerDao(): QuestionAnswerDao = getDao()
}
