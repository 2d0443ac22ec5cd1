package app.cluster

open class PrivacyConfig {
    open val imei: String
        get() = ""

    open val oaid: String
        get() = ""

    open val macAddress: String
        get() = ""

    open val androidId: String
        get() = ""

    open val ipAddress: String
        get() = ""

    open val dataLevel: Int
        get() = 0

    open val isLocationAllowed: Boolean
        get() = false

    open val simOperator: String
        get() = ""

    open val adLevel: Int
        get() = 0

    open val userId: String
        get() = ""
}
