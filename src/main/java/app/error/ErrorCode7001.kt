/*
 * Fixed AppError subclass pairing code -7001 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode7001 : AppError(
    -7001,
    StringDecoder.decode("", "")
)
