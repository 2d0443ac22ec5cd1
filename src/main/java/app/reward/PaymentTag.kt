/*
 * Wraps a flag string and exposes it read-only through flagText.
 */
package app.reward

data class PaymentTag(private val flag: String) {
  val flagText: String
    get() = flag
}
