package http

import com.google.protobuf.MessageOrBuilder
import okhttp3.Interceptor

/** Entry to a backend request: create(url) and the builder calls, all kept in one [ApiRequest2]. */
class ApiRequest private constructor(private val request: ApiRequest2) {

    fun addInterceptor(interceptor: Interceptor): ApiRequest2 = request.addInterceptor(interceptor)

    fun addHeader(name: String, value: String): ApiRequest2 = request.addHeader(name, value)

    fun post(message: MessageOrBuilder): ApiRequest2 = request.post(message)

    fun asApiRequest2(): ApiRequest2 = request

    companion object {
        @JvmStatic
        fun create(url: String): ApiRequest = ApiRequest(ApiRequest2(url))
    }
}
