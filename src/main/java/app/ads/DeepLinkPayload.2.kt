/*
 * Immutable holder for the five string fields that parseAdSettings and toJson move between JSON
 * and code.
 */
package app.ads

data class DeepLinkPayload(
    val deepLink: String,
    val coverUrl: String,
    val linkUrl: String,
    val channel: String,
    val taskId: String
)
