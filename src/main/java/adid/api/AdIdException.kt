package adid.api

/** Why no advertising id could be read. */
class AdIdException(message: String) : Exception(message)
