package app.error

import app.util.StringDecoder

class ErrorCode9006 : AppError(
    -9006,
    StringDecoder.decode("", "")
)
