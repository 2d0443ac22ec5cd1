/*
 * Fixed AppError subclass pairing code -9004 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode9004 : AppError(
    -9004,
    StringDecoder.decode("", "")
)
