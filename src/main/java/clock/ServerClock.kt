package clock

import app.protocol.TimeHelper

/** The server's clock (local time corrected by the offset TimeHelper fetched). */
class ServerClock private constructor() {
    fun now(): Long = TimeHelper.currentServerTime()

    companion object {
        @JvmField
        val instance = ServerClock()
    }
}
