/*
 * Fixed AppError subclass pairing code -7006 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode7006 : AppError(
    -7006,
    StringDecoder.decode("", "")
)
