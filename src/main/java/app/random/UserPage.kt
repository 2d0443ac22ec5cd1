/*
 * Pairs a nullable list of nullable profiles with optional Wallet totals, both given non-null
 * defaults.
 */
package app.random

import java.util.ArrayList

data class UserPage(
    var users: ArrayList<UserProfile?>? = arrayListOf(),
    var totalData: Wallet? = Wallet(8, 128)
)
