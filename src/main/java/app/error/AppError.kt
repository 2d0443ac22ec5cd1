/*
 * Open base error with an integer code and nullable message, both printed by toString.
 */
package app.error

import app.util3.StringDecoder

open class AppError(
    val errorCode: Int,
    val errorMessage: String?
) {
    override fun toString() = "${StringDecoder.decode("", "")}$errorCode${StringDecoder.decode("", "")}$errorMessage)"
}
