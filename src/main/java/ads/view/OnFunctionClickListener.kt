package ads.view

/**
 * Click listener for a functionality item.
 */
fun interface OnFunctionClickListener {

    /**
     * Called upon the selection of a functionality.
     * @param funcAlias The alias of the functionality selected.
     */
    fun onFunctionSelected(funcAlias: String)
}
