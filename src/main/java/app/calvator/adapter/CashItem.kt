/*
 * Holds one cash amount and the flag that controls its row overlay.
 */
package app.calvator.adapter

data class CashItem(val cashNum: Int, val enable: Boolean)
