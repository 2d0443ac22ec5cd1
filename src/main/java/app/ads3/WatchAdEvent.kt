package app.ads3

/** Posted on the event bus when the user taps "watch ad" in the coin task dialog. */
data class WatchAdEvent(val novice: Boolean)
