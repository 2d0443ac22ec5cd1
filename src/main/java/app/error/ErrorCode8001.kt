/*
 * Fixed AppError subclass pairing code -8001 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode8001 : AppError(
    -8001,
    StringDecoder.decode("", "")
)
