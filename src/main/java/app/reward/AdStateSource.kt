package app.reward

import androidx.room.Room
import app.util2.AppContextHolder
import com.b.w.mobile.ui.withdraw.db.WithdrawDatabase

/** Where the wallet screens reach the withdraw items kept in their Room database. */
object AdStateSource {
    private val database by lazy {
        Room.databaseBuilder(AppContextHolder.appContext!!, WithdrawDatabase::class.java, "withdraw_item_2.db").build()
    }

    fun withdrawItemDao(): WithdrawItemDao = database.withdrawItemDao()
}
