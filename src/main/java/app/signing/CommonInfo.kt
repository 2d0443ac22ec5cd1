package app.signing

import androidx.core.app.proto.Common
import com.google.protobuf.MessageOrBuilder
import http.ApiRequest2

/** The common request fields and the signed POST, under the names the callers use. */
object CommonInfo {

    @JvmStatic
    fun postSigned(api: String, message: MessageOrBuilder): ApiRequest2 = SignedApiClient.postSigned(api, message)

    object CommonParamsProvider {
        @JvmStatic
        fun params(): Common.CommonParams = app.signing.CommonParamsProvider.commonParams()
    }

    class CommonInfoHolder private constructor() {
        fun common(): Common.CommonParams = app.signing.CommonParamsProvider.commonParams()

        companion object {
            @JvmField
            val instance = CommonInfoHolder()
        }
    }
}
