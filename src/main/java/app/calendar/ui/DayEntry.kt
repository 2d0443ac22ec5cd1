/*
 * Holds one day's number and the reward text shown beside it.
 */
package app.calendar.ui

data class DayEntry(var day: Int = 0, var money: String = "")
