/*
 * Holds a coin amount, a mutable remaining count and an optional task status; equality and hashing
 * compare all three fields.
 */
package app.reward

data class CoinProgress(val coin: Int, var remain: Int, val additional: TaskStatus?) {

    override fun equals(otherData: Any?): Boolean {
        if (this === otherData) return true
        if (otherData !is CoinProgress) return false
        if (coin != otherData.coin) return false
        if (remain != otherData.remain) return false
        if (additional != otherData.additional) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31, and a null status adds 0. For example, coin 1, remain 2
     * and no status give 31*1+2=33, then 31*33=1023.
     */
    override fun hashCode(): Int {
        var result = coin
        result = 31 * result + remain
        result = 31 * result + (additional?.hashCode() ?: 0)
        return result
    }
}
