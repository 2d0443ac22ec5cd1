/*
 * Runs Room queries on group_message keyed by _id; markRpType sets type to 6, which the adapter
 * shows as the non-clickable given button.
 */
package app.chat.db

import androidx.room.Dao
import androidx.room.Query
import app.chat.GroupMessage

@Dao
interface GroupMessageDao {

    @Query("SELECT * FROM group_message WHERE _id<=:id")
    fun findUpToId(id: Int): List<GroupMessage>

    @Query("SELECT * FROM group_message WHERE _id=:id")
    fun findById(id: Int): List<GroupMessage>

    @Query("UPDATE group_message SET type=6 WHERE _id=:id")
    fun markRpType(id: Int)
}
