/*
 * Holds one task's display time and name as mutable strings.
 */
package app.battery8

data class TaskItem(
	var taskTime: String,
	var taskName: String
)
