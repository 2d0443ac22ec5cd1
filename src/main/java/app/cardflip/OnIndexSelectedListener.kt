/*
 * Single-method callback that reports a selected index and can be written as a lambda.
 */
package app.cardflip

fun interface OnIndexSelectedListener {
    fun onIndexSelected(index: Int)
}
