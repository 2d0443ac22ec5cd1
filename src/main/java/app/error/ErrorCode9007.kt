/*
 * Fixed AppError subclass pairing code -9007 with a decoded message.
 */
package app.error

import app.util3.StringDecoder

class ErrorCode9007 : AppError(
    -9007,
    StringDecoder.decode("", "")
)
