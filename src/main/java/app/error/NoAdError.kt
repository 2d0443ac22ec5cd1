/*
 * An AppError with code -7004 and a message from StringDecoder.decode.
 */
package app.error

import app.util3.StringDecoder

class NoAdError : AppError(
    -7004,
    StringDecoder.decode("", "")
)
