/*
 * Wraps the single text field that parsePayload reads and payloadToJson writes.
 */
package app.reward

data class Payload(val content: String)
