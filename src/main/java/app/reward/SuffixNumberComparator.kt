package app.reward

import app.util3.StringDecoder

// Orders items by the number after the last separator in their flag.
class SuffixNumberComparator : Comparator<WalletItem?> {
    override fun compare(o1: WalletItem?, o2: WalletItem?): Int {
        val v1 = o1?.additional?.flag?.split(StringDecoder.decode("", ""))?.last()?.toInt()
        val v2 = o2?.additional?.flag?.split(StringDecoder.decode("", ""))?.last()?.toInt()
        return compareValues(v1, v2)
    }
}
