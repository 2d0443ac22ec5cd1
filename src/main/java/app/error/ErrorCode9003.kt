package app.error

import app.util.StringDecoder

class ErrorCode9003 : AppError(
    -9003,
    StringDecoder.decode("", "")
)
