package app.address.list

data class ApiResponse(
    val code: Int?,          // Mã trạng thái
    val msg: String?,        // Thông báo
    var data: ItemList?      // Dữ liệu danh sách
)
