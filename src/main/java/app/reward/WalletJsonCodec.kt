package app.reward

/** WalletJson as callers name it: reads one wallet tier from its JSON text (null when unreadable). */
object WalletJson {
    fun entryFromJson(value: String?): WalletEntry? = app.reward.entryFromJson(value)
}
