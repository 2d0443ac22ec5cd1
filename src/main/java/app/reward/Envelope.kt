/*
 * Carries a numeric code, a message and an optional Payload through the JSON codec functions.
 */
package app.reward

data class Envelope(
    val code: Int,
    val message: String,
    val data: Payload?
)
