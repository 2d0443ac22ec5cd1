/*
 * Callback contract reporting either an error code with an optional message, or a list of loaded
 * items.
 */
package ads.feed

interface AdLoadListener<T> {
    fun onError(errorCode: Int, message: String?)
    fun onDataLoaded(dataList: List<T>)
}
