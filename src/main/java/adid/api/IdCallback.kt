package adid.api

/** Answer of an advertising-id request. */
interface IdCallback {
    fun onSuccess(id: String)
    fun onFailure(e: AdIdException)
}
