/*
 * Gives Java callers a static getter that delegates each call to
 * app.signing.CommonParamsProvider.commonParams().
 */
package app.network

import androidx.core.app.proto.Common

object CommonParamsProvider {
    @JvmStatic
    fun getCommonParams(): Common.CommonParams = app.signing.CommonParamsProvider.commonParams()
}
