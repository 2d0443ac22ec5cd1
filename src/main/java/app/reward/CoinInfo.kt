package app.reward

data class CoinInfo(
    val coin: Int?,
    val list: List<CoinEntry>?,
    val updateTime: String?
)
