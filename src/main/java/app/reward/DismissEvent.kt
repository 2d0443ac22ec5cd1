package app.reward

/** Posted on the event bus (under its class name) when the withdraw dialog has closed. */
class DismissEvent(val tag: String)
