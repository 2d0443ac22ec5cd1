package events

/** Posted on the event bus when the network comes up or goes down. */
class ConnectionState(@JvmField val connected: Boolean)
