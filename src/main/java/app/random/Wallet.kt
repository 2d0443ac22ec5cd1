package app.random

/** A user page's totals: how many and how much. */
data class Wallet(
    var count: Int = 0,
    var money: Int = 0
)
