/*
 * Fixed AppError subclass pairing code -9002 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode9002 : AppError(
    -9002,
    StringDecoder.decode("", "")
)
