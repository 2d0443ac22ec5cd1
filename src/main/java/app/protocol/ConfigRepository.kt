/*
 * Forwards each call unchanged to app.protocol.TimeHelper, so both paths read the same clock and
 * refresh the same state.
 */
package app.protocol

/** Server time as the callers reach it through ConfigRepository.TimeHelper: the one [app.protocol.TimeHelper]. */
object ConfigRepository {
    object TimeHelper {
        @JvmStatic
        fun currentServerTime(): Long = app.protocol.TimeHelper.currentServerTime()

        @JvmStatic
        fun currentTimeText(): String = app.protocol.TimeHelper.currentTimeText()

        @JvmStatic
        fun formatTime(time: Long, pattern: String): String = app.protocol.TimeHelper.formatTime(time, pattern)

        @JvmStatic
        fun formatDuration(seconds: Int): String = app.protocol.TimeHelper.formatDuration(seconds)

        @JvmStatic
        fun weekdayName(time: Long): String = app.protocol.TimeHelper.weekdayName(time)

        @JvmStatic
        fun refreshTime(ignoreInterval: Boolean = false) = app.protocol.TimeHelper.refreshTime(ignoreInterval)

        /**
         * Not stored: each read calls currentServerTime again.
         */
        val serverTime: Long
            get() = app.protocol.TimeHelper.currentServerTime()
    }
}
