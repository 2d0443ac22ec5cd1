package app.home

/**
 * Data of a single lesson.
 */
data class LessonItem(
    val title: String?,
    val time: String?,
    val imageUrl: String?,
    val thumbUrl: String?,
    val audioUrl: String?,
    val level: String?
)
