package app.error

import app.util.StringDecoder

class ErrorCode7002 : AppError(
    -7002,
    StringDecoder.decode("", "")
)
