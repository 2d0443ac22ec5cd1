package app.error

import app.util.StringDecoder

class NoAdError : AppError(
    -7004,
    StringDecoder.decode("", "")
)
