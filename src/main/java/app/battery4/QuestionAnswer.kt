/*
 * Holds one question and its answer as mutable text, compared by value.
 */
package app.battery4

data class QuestionAnswer(var question: String, var answer: String)
