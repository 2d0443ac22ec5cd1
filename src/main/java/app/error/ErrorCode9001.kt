/*
 * Fixed AppError subclass pairing code -9001 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode9001 : AppError(
    -9001,
    StringDecoder.decode("", "")
)
