package app.network

import app.signing.SignedApiClient
import com.google.protobuf.MessageOrBuilder
import http.ApiRequest2

object NetworkClient {
    /** A signed POST of [message] to [api]. */
    @JvmStatic
    fun buildRequest(api: String, message: MessageOrBuilder): ApiRequest2 = SignedApiClient.postSigned(api, message)
}
