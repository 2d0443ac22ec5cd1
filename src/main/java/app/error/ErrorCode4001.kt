/*
 * Fixed AppError subclass pairing code -4001 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode4001 : AppError(
    -4001,
    StringDecoder.decode("", "")
)
