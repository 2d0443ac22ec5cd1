/*
 * Holds a coin count whose equality and hash depend only on coinNum; toString appends the count
 * and a closing parenthesis to a decoded prefix.
 */
package app.reward.task

import app.util3.StringDecoder

data class Coins (
    val coinNum: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Coins) return false
        return coinNum == other.coinNum
    }

    override fun hashCode(): Int {
        return coinNum.hashCode()
    }
    override fun toString(): String {
        return "${StringDecoder.decode("","")}${
            coinNum
        })"
    }
}
