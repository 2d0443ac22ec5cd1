package app.error

import app.util.StringDecoder

class ErrorCode4001 : AppError(
    -4001,
    StringDecoder.decode("", "")
)
