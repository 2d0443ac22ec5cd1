/*
 * Fixed AppError subclass pairing code -9005 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode9005 : AppError(
    -9005,
    StringDecoder.decode("", "")
)
