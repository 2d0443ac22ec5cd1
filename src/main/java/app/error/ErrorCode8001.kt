package app.error

import app.util.StringDecoder

class ErrorCode8001 : AppError(
    -8001,
    StringDecoder.decode("", "")
)
