/*
 * Pairs view and login-day counts with their required counts, plus a withdraw flag.
 */
package app.reward

data class TaskStatus(
    val flag: String?,
    val viewCount: Int,
    val needViewCount: Int,
    val loginDay: Int,
    val needLoginDays: Int,
    val canWithdraw: Boolean
)
