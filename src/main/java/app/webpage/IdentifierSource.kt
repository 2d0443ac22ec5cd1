package app.webpage

/** 设备标识的来源（IMEI、MAC / Android ID、OAID），见 app.util3.OaidProvider。 */
interface IdentifierSource {
    fun getDeviceIdentifier(): String

    fun getMacAddress(): String

    fun getOAID(): String
}
