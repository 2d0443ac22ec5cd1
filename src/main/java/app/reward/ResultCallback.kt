/*
 * Reports an outcome through one success method and one failure method.
 */
package app.reward

interface ResultCallback {
    fun callback()
    fun onFailed()
}
