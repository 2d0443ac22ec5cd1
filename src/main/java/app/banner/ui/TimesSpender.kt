/*
 * Declares one operation that consumes a requested number of times.
 */
package app.banner.ui

interface TimesSpender {
    fun spend(needTimes: Int)
}
