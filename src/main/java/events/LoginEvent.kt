package events

/** Posted on the event bus when the user signs in (WalletManager reloads its config). */
class LoginEvent
