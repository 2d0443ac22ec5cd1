package app.callbacks

/**
 * Callback notified with the current first-state flag.
 */
interface FirstStateListener {

    /**
     * @param isFirst `true` if the first state applies, otherwise `false`
     */
    fun notifyFirstChanged(isFirst: Boolean)
}
