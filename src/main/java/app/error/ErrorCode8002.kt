package app.error

import app.util.StringDecoder

class ErrorCode8002 : AppError(
    -8002,
    StringDecoder.decode("", "")
)
