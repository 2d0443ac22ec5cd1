/*
 * One function entry: name and icon resource ids, plus its code.
 */
package app.dialog2

data class FunctionItem(
    val functionNameRes: Int,
    val functionIconRes: Int,
    val functionCode: Int
)
