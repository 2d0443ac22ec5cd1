package notices

/** Posted on the event bus when cash is taken out; WalletManager then lowers the cached cash counter. */
class CashEvent
