package events

/** Posted on the event bus when the user signs out (WalletManager drops its config). */
class LogoutEvent
