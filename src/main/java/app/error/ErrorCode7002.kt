/*
 * Fixed AppError subclass pairing code -7002 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode7002 : AppError(
    -7002,
    StringDecoder.decode("", "")
)
