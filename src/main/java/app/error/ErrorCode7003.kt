/*
 * Fixed AppError subclass pairing code -7003 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode7003 : AppError(
    -7003,
    StringDecoder.decode("", "")
)
