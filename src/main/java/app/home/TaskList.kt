/*
 * Holds the nullable list of nullable LessonItem entries parsed from JSON.
 */
package app.home

data class TaskList(
    val tasks: List<LessonItem?>?
)
