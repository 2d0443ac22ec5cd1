/*
 * Fixed AppError subclass pairing code -9006 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode9006 : AppError(
    -9006,
    StringDecoder.decode("", "")
)
