/*
 * Mutable holder for one user's name, avatar, cash and time, defaulting to empty strings and zero.
 */
package app.random

data class UserProfile(
    var name: String = "",
    var avatar: String = "",
    var cash: Long = 0L,
    var time: String = ""
)
