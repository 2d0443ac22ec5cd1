/*
 * Forwards buildCommonParams to CommonParamsProvider, building fresh fields each call.
 */
package app.signing

import androidx.core.app.proto.Common

object CommonInfoHolder {
    object CommonParamsProvider {
        @JvmStatic
        fun buildCommonParams(): Common.CommonParams = app.signing.CommonParamsProvider.commonParams()
    }
}
