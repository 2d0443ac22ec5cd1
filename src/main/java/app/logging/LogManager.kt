package app.logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Where the app's log calls go: every registered [LogSink] gets each line; with none registered
 * (app.log.Logger not configured) nothing is written. The sink app.log.Logger registers
 * writes to android.util.Log only while it is printable.
 */
object LogManager {

    private const val DEFAULT_TAG = "LogManager"

    /** Writes a line to android.util.Log. */
    open class LogSink {
        open fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
            val text = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
            Log.println(priority, tag ?: DEFAULT_TAG, text)
        }
    }

    /** Log calls that carry one tag. */
    class TagLogger(private val tag: String?) {
        fun v(message: String) = Logger.log(Log.VERBOSE, tag, message, null)
        fun d(message: String) = Logger.log(Log.DEBUG, tag, message, null)
        fun i(message: String) = Logger.log(Log.INFO, tag, message, null)
        fun w(message: String) = Logger.log(Log.WARN, tag, message, null)
        fun e(message: String) = Logger.log(Log.ERROR, tag, message, null)
        fun debug(message: String) = d(message)
        fun info(message: String) = i(message)
        fun error(message: String) = e(message)
        fun log(message: String) = d(message)
    }

    /** The registry of sinks. */
    object Logger {
        private val sinks = CopyOnWriteArrayList<LogSink>()

        // Reached as LogManager.Logger.Logger.d(...): the untagged logger.
        val Logger = TagLogger(null)

        @JvmStatic
        fun register(sink: LogSink) {
            sinks.addIfAbsent(sink)
        }

        @JvmStatic
        fun unregister(sink: LogSink) {
            sinks.remove(sink)
        }

        @JvmStatic
        fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
            for (sink in sinks) sink.log(priority, tag, message, throwable)
        }

        @JvmStatic
        fun log(message: String) = log(Log.DEBUG, null, message, null)

        @JvmStatic
        fun logD(tag: String?) = TagLogger(tag)

        @JvmStatic
        fun tag(tag: String?) = TagLogger(tag)
    }

    // Callers also reach the registry as registry / LogRegistry.
    val registry: Logger get() = Logger
    val LogRegistry: Logger get() = Logger

    @JvmStatic
    fun getLogger(tag: String?) = TagLogger(tag)

    @JvmStatic
    fun withTag(tag: String?) = TagLogger(tag)

    @JvmStatic
    fun forTag(tag: String?) = TagLogger(tag)

    @JvmStatic
    fun tag(tag: String?) = TagLogger(tag)

    @JvmStatic
    fun d(tag: String?) = TagLogger(tag)

    @JvmStatic
    fun log(message: String) = Logger.log(Log.DEBUG, null, message, null)

    @JvmStatic
    fun logDefault(message: String) = Logger.log(Log.DEBUG, null, message, null)

    @JvmStatic
    fun debug(message: String) = Logger.log(Log.DEBUG, null, message, null)

    @JvmStatic
    fun print(message: String) = Logger.log(Log.DEBUG, null, message, null)

    @JvmStatic
    fun i(message: String) = Logger.log(Log.INFO, null, message, null)

    @JvmStatic
    fun logWarn(message: String) = Logger.log(Log.WARN, null, message, null)

    @JvmStatic
    fun e(message: String) = Logger.log(Log.ERROR, null, message, null)

    @JvmStatic
    fun logError(message: String) = Logger.log(Log.ERROR, null, message, null)
}

/** A log target that writes through the registry, so the configured settings hold. */
object DefaultLogTarget : LogManager.LogSink() {
    val instance: DefaultLogTarget get() = this

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        LogManager.Logger.log(priority, tag, message, throwable)
    }
}

/** A debug line without a tag. */
fun printLog(message: String) = LogManager.log(message)
