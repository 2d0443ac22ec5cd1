/*
 * Open defaults the host overrides to supply device identifiers, consent levels, keys and a
 * fallback strategy; any getter left alone returns an empty string, zero, false or null.
 */
package app.cluster

open class PrivacyConfig {
    open fun getImei(): String = ""

    open fun getOaid(): String = ""

    open fun getMacAddress(): String = ""

    open fun getAndroidId(): String = ""

    open fun getIpAddress(): String = ""

    open fun getDataLevel(): Int = 0

    open fun isLocationAllowed(): Boolean = false

    open fun getSimOperator(): String = ""

    open fun getAdLevel(): Int = 0

    open fun getUserId(): String = ""

    open fun getAppKey(): String = ""

    open fun getAppId(): String = ""

    /** 默认策略（未下发策略时使用），无则 null */
    open fun getStrategy(): String? = null
}
