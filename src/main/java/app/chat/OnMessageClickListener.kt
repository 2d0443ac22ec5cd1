/*
 * Callback that receives a message id and its position when a message is clicked.
 */
package app.chat

interface OnMessageClickListener {
    fun onMessageClick(messageId: Int, position: Int)
}
