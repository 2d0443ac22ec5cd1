package app.quiz

/**
 * Immutable configuration for a question-answer quiz session.
 */
data class QaConfig(
    val addWords: Int,
)
