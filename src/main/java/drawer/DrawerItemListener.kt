package drawer

/** Receives the id of the drawer item the user picked. */
interface DrawerItemListener {
    fun onDrawerItemClick(id: String?)
}
