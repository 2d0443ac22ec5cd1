/*
 * Callback that receives one value of type T.
 */
package app.dialog.base

interface ResultConsumer<T>
{
    fun accept(t: T)
}
