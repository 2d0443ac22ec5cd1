package app.error

import app.util.StringDecoder

class ErrorCode7003 : AppError(
    -7003,
    StringDecoder.decode("", "")
)
