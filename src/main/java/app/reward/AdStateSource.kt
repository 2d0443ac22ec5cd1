package app.reward

import androidx.room.Room
import kotlinx.coroutines.flow.MutableStateFlow
import app.util2.AppContextHolder
import com.b.w.mobile.ui.withdraw.db.WithdrawDatabase

/** Where the wallet screens reach the withdraw items kept in their Room database. */
object AdStateSource {
    private val database by lazy {
        Room.databaseBuilder(AppContextHolder.appContext!!, WithdrawDatabase::class.java, "withdraw_item_2.db").build()
    }

    fun withdrawItemDao(): WithdrawItemDao = database.withdrawItemDao()

    /** Whether a full-screen ad is on screen (the app's ad track listener sets it); reward dialogs pause meanwhile. */
    private val adShowing = MutableStateFlow(false)
    val instance: AdStateSource get() = this
    fun getStore(): AdStateSource = this
    fun stateFlow(): MutableStateFlow<Boolean> = adShowing
}
