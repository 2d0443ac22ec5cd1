package app.error

import app.util.StringDecoder

class ErrorCode9001 : AppError(
    -9001,
    StringDecoder.decode("", "")
)
