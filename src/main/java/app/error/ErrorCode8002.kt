/*
 * Fixed AppError subclass pairing code -8002 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode8002 : AppError(
    -8002,
    StringDecoder.decode("", "")
)
