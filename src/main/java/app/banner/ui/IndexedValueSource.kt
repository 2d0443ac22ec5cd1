/*
 * Declares a lookup that maps an integer index to an integer value.
 */
package app.banner.ui

interface IndexedValueSource {
    fun valueAt(index: Int): Int
}
