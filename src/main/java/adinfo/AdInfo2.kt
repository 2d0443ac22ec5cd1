/*
 * Holds three global options for ad-info gathering. They are read-only outside and set together by
 * configure, and until then are false, false and -1.
 */
package adinfo

/**
 * 广告信息采集的全局选项（启动时配置一次）
 */
object AdInfo2 {
    var ignoreAdmin: Boolean = false
        private set
    var appendHostNames: Boolean = false
        private set
    var minSupportedApi: Int = -1
        private set

    fun configure(ignoreAdmin: Boolean, appendHostNames: Boolean, minSupportedApi: Int) {
        this.ignoreAdmin = ignoreAdmin
        this.appendHostNames = appendHostNames
        this.minSupportedApi = minSupportedApi
    }
}
