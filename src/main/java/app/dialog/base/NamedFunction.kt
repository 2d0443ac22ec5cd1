package app.dialog.base

/**
 * Purpose: This is a data class type. This is just an object
 * which has a name.
 */
data class NamedFunction(val functionName: String)
