/*
 * Builds plain requests in two steps. An ApiRequest holds a base url, and newRequest makes an
 * ApiCall for that url alone or with a path added. The call collects parameters in insertion
 * order. toRequest turns the call into an ApiRequest2 and posts the parameters as a JSON body when
 * any were added.
 */
package app.api

import com.google.gson.Gson
import http.ApiRequest2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Plain (unsigned) requests: a url and its parameters, sent as a JSON body, or a GET without any. */
object ApiRequests {

    class ApiRequest(private val url: String) {

        fun newRequest(): ApiCall = ApiCall(url)

        /**
         * Joins by plain concatenation, so one of the two parts has to supply the slash between
         * them.
         */
        fun newRequest(path: String): ApiCall = ApiCall(url + path)

        companion object {
            @JvmField
            val factory = Factory

            /** No base address: callers name the whole address. */
            @JvmField
            val instance = ApiRequest("")

            @JvmStatic
            fun create(url: String): ApiRequest = ApiRequest(url)
        }
    }

    object Factory {
        @JvmStatic
        fun create(url: String): ApiRequest = ApiRequest(url)
    }

    class ApiCall(val url: String) {
        private val params = LinkedHashMap<String, Any>()

        /**
         * A repeated name replaces the earlier value but keeps its first position.
         */
        fun withParam(name: String, value: Any): ApiCall = apply { params[name] = value }

        /**
         * Adds all the given entries; an existing name gets the new value.
         */
        fun send(values: Map<String, Any>): ApiCall = apply { params.putAll(values) }

        fun params(): Map<String, Any> = params

        fun toRequest(): ApiRequest2 {
            val request = ApiRequest2(url)
            // With no parameters, nothing is posted and the request stays as ApiRequest2 builds
            // it.
            if (params.isNotEmpty()) {
                request.post(Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType()))
            }
            return request
        }
    }
}
