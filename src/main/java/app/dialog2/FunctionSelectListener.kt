/*
 * Callback that receives the integer code of a selected function.
 */
package app.dialog2

interface FunctionSelectListener {
    fun onFunctionSelected(functionCode: Int)
}
