/*
 * Room access to the withdraw_item_2 table: suspend writes, an observable full list, and a
 * blocking lookup by flag.
 */
package app.reward

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface WithdrawItemDao {
    @Insert
    suspend fun insert(withdrawItem: ItemEntity)

    @Update
    suspend fun update(withdrawItem: ItemEntity)

    @Delete
    suspend fun delete(withdrawItem: ItemEntity)

    @Query("SELECT * FROM withdraw_item_2")
    fun loadAllItems(): Flow<List<ItemEntity>>

    /**
     * Neither suspend nor Flow, so it runs synchronously; Room rejects it on the main thread by
     * default.
     */
    @Query("SELECT * FROM withdraw_item_2 WHERE flag=:flag")
    fun findByFlag(flag : String) : List<ItemEntity>
}
