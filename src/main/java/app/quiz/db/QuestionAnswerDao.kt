/*
 * Looks up quiz rows by primary key, yielding an empty list or one row.
 */
package app.quiz.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface QuestionAnswerDao {
    @Query("SELECT * FROM question_answer WHERE id=:id")
    fun findById(id: Int): List<QuestionAnswer>
}
