package app.address.list

data class ItemList(
    val dataList: List<PlaceInfo>?
)
