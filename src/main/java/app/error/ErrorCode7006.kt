package app.error

import app.util.StringDecoder

class ErrorCode7006 : AppError(
    -7006,
    StringDecoder.decode("", "")
)
