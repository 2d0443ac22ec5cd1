package app.error

import app.util.StringDecoder

class ErrorCode9002 : AppError(
    -9002,
    StringDecoder.decode("", "")
)
