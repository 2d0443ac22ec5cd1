/*
 * Room entity holding one question and its two answers.
 */
package app.quiz.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column answer_0 holds the correct answer, answer_1 the incorrect one.
 */
@Entity(tableName = "question_answer")
data class QuestionAnswer(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val question: String,
    @ColumnInfo(name="answer_0")
    val answerCorrect: String,
    @ColumnInfo(name="answer_1")
    val answerIncorrect: String
)
