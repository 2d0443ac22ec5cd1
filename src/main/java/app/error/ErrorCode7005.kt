/*
 * Fixed AppError subclass pairing code -7005 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode7005 : AppError(
    -7005,
    StringDecoder.decode("", "")
)
