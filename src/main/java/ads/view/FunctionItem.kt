package ads.view

/**
 * Functionality item shown in the list of functionalities.
 * @param funcAlias Alias of the functionality which will be used to identify the same.
 * @param funcIconRes Resource id of the icon which represent this functionality.
 * @param funcAdornRes Resource id of the adornment icon which represent this functionality, or 0 for none.
 * @param funcTitle Title text that which is shown on this functionality item.
 * @param funcDesc Description text that which is shown on this functionality item.
 * @param bgColor Background color of the item.
 */
data class FunctionItem(
    val funcAlias: String,
    val funcIconRes: Int,
    val funcAdornRes: Int,
    val funcTitle: String,
    val funcDesc: String,
    val bgColor: Int
)
