/*
 * Fixed AppError subclass pairing code -9003 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode9003 : AppError(
    -9003,
    StringDecoder.decode("", "")
)
