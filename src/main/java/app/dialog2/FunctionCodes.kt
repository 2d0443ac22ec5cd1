/*
 * Integer codes 1 to 4, one for each default FunctionItem.
 */
package app.dialog2

object FunctionCodes {
    const val CODE_1 = 1
    const val CODE_2 = 2
    const val CODE_3 = 3
    const val CODE_4 = 4
}
