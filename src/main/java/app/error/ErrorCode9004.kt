package app.error

import app.util.StringDecoder

class ErrorCode9004 : AppError(
    -9004,
    StringDecoder.decode("", "")
)
