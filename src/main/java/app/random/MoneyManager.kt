/*
 * Reads and writes user fields in the private SharedPreferences file money_manager; a missing key
 * reads as empty text or zero.
 */
package app.random

import android.content.Context
import android.content.SharedPreferences
import app.util2.AppContextHolder

/**
 * 用户中心的本地资料：昵称、头像地址、等级与余额（分）。
 */
object MoneyManager {

    private const val PREFS_NAME = "money_manager"
    private const val KEY_USER_NAME = "user_name"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_LEVEL = "level"
    private const val KEY_MONEY = "money"

    /**
     * Fetched on every access through AppContextHolder, so nothing is cached between calls.
     */
    private val prefs: SharedPreferences
        get() = AppContextHolder.requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getUserName(): String = prefs.getString(KEY_USER_NAME, "") ?: ""

    /**
     * apply() updates the in-memory values at once and writes to disk in the background.
     */
    fun setUserName(name: String) = prefs.edit().putString(KEY_USER_NAME, name).apply()

    /** The avatar address the user center loads. */
    fun getUserId(): String = prefs.getString(KEY_USER_ID, "") ?: ""

    fun setUserId(id: String) = prefs.edit().putString(KEY_USER_ID, id).apply()

    fun getLevel(): Int = prefs.getInt(KEY_LEVEL, 0)

    fun getMoney(): Long = prefs.getLong(KEY_MONEY, 0L)

    /**
     * True for any stored balance above zero: 1 gives true, 0 gives false.
     */
    fun hasEnoughMoney(): Boolean = getMoney() > 0L
}
