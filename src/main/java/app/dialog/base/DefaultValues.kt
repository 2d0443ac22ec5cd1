/*
 * Returns the receiver, or the given default when the receiver is null.
 */
package app.dialog.base

fun <T> T?.firstNonNull(defaultValue: T): T = this ?: defaultValue
