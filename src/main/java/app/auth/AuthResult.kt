package app.auth

import app.util3.StringDecoder as Strings

/**
 * Result object cho authentication operations.
 */
data class AuthResult(
    val errorCode: Int,
    val code: String?,
    val stateStr: String?
) {
    override fun toString(): String = buildString {
        append(Strings.decode("", ""))
        append(errorCode)
        append(Strings.decode("", ""))
        append(code)
        append(Strings.decode("", ""))
        append(stateStr)
        append(')')
    }
}
