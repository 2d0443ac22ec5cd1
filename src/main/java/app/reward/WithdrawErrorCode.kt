package app.reward

/** Outcome of a withdraw check or request (WalletViewModel, WalletManager, the wallet screens). */
enum class WithdrawErrorCode {
    SUCCESS,
    FAILED,
    COIN_DISCONTENT,
    VIEW_COUNT_DISCONTENT,
    LOGIN_DAY_DISCONTENT,
    START_WITHDRAW,
}
