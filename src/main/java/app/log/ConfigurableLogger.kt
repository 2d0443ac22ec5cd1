/*
 * A LogManager sink that passes each log call to the parent implementation only while printable is
 * true, and printable can be switched at runtime.
 */
package app.log

import app.logging.LogManager

class ConfigurableLogger(
    var printable: Boolean,
    var writeable: Boolean
) : LogManager.LogSink() {

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {
        if (printable) {
            super.log(priority, tag, message, throwable)
        }
    }

    fun printIgnored(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {
    }
}
