/*
 * Looks up idiom_bank rows by id; an unknown id returns an empty list.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface IdiomDao {
    @Query("SELECT * FROM idiom_bank WHERE id=:id")
    fun getIdiomById(id: Int): List<IdiomEntity>
}
