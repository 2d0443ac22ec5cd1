package app.address.list

data class ChargeStation(val name: String, val address: String, val phoneNum: String, var collect: Boolean) {

    // Stations match on name, address and phone number; the collect flag is ignored
    override fun equals(obj: Any?): Boolean = obj is ChargeStation &&
        obj.name == name &&
        obj.address == address &&
        obj.phoneNum == phoneNum
}
