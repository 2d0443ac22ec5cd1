/*
 * Builds a ConfigurableLogger from a Config and registers it with LogManager. setPrintable and
 * setWriteable change that logger's flags afterwards and do nothing until init has run. Each init
 * call creates and registers a new logger, and the setters then act on the newest one.
 */
package app.log

import android.os.Environment
import app.logging.LogManager
import app.util3.StringDecoder

/**
 * 日志配置类
 */
object Logger {
    /**
     * 按配置创建日志器并注册到LogManager
     */
    fun init(config: Config) {
        logger = ConfigurableLogger(
            printable = config.printable,
            writeable = config.writeable,
        )
        LogManager.Logger.register(logger)
    }

    // 配置构建器
    class Config {
        var printable = false
        var writeable = false
        var logDirectory: String = Environment.getDataDirectory().absolutePath + StringDecoder.decode("", "")
        var dataDirectory: String = Environment.getDataDirectory().absolutePath + StringDecoder.decode("", "")
        var tag: String = ""
        var fileName: String = ""
    }

    lateinit var logger: ConfigurableLogger

    fun setPrintable(printable: Boolean) {
        // Reading the lateinit field before init would throw, so this check turns an early call
        // into a no-op.
        if (::logger.isInitialized) {
            logger.printable = printable
        }
    }

    // A debug line without a tag (Java callers name it here).
    @JvmStatic
    fun log(message: String) = LogManager.log(message)

    fun setWriteable(writeable: Boolean) {
        if (::logger.isInitialized) {
            logger.writeable = writeable
        }
    }
}
