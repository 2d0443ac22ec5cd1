/*
 * Immutable row data: a function name plus icon, title and description resource ids.
 */
package app.battery2

data class FunctionItem(
    val functionName: String,
    val imgRes: Int,
    val titleRes: Int,
    val descRes: Int
)
