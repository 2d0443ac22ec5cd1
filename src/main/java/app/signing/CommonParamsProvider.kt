/*
 * Builds the common request fields anew on each call from the app context, package info, ad
 * channel and server clock. get, buildCommon, getCommon and provide all return commonParams.
 */
package app.signing

import androidx.core.app.proto.Common
import app.protocol.TimeHelper
import app.util2.AppContextHolder
import env.probe.AdConfig

/** The client fields every signed request carries (channel, package, version, server time in seconds). */
object CommonParamsProvider {

    @JvmStatic
    fun commonParams(): Common.CommonParams {
        // AppContextHolder.appContext must be set before this runs; otherwise the non-null
        // assertion throws.
        val context = AppContextHolder.appContext!!
        val packageName = context.packageName
        @Suppress("DEPRECATION")
        val versionCode = context.packageManager.getPackageInfo(packageName, 0).versionCode
        // The channel falls back to the package name when AdConfig has none. ts is server
        // milliseconds cut to whole seconds, so 12345999 becomes 12345.
        return Common.CommonParams.newBuilder()
            .setChannel(AdConfig.getChannel() ?: packageName)
            .setPackageName(packageName)
            .setVersionCode(versionCode)
            .setTs(TimeHelper.currentServerTime() / 1000)
            .build()
    }

    @JvmStatic
    fun get(): Common.CommonParams = commonParams()

    @JvmStatic
    fun buildCommon(): Common.CommonParams = commonParams()

    @JvmStatic
    fun getCommon(): Common.CommonParams = commonParams()

    @JvmStatic
    fun provide(): Common.CommonParams = commonParams()
}
