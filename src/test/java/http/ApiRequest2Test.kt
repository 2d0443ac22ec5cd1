package http

import androidx.core.app.proto.Response
import androidx.core.app.proto.UserVipInfo
import app.address.list.ClientFactory
import app.builder.SubscriptionBuilder
import com.google.protobuf.Any
import interception.HeaderInterceptor
import java.net.InetAddress
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The transport against a local server on 127.0.0.1: protobuf out, common response back, failures thrown. */
class ApiRequest2Test {

    private val server = MockWebServer()

    @Before
    fun start() = server.start(InetAddress.getByName("127.0.0.1"), 0)

    @After
    fun stop() = server.shutdown()

    private fun answer(code: Int, data: com.google.protobuf.Message) = server.enqueue(
        MockResponse().setBody(
            Buffer().write(Response.CommonResponse.newBuilder().setCode(code).setData(Any.pack(data)).build().toByteArray())
        )
    )

    private fun commonResponse(request: ApiRequest2): Response.CommonResponse = runBlocking {
        SubscriptionBuilder.build(request, ClientFactory.create(Response.CommonResponse::class.java)).first()
    }

    @Test
    fun postsProtobufWithHeadersAndReadsTheCommonResponseBack() {
        // The expiry is the current time in seconds plus 3600 and must come back unchanged.
        val nowSeconds = System.currentTimeMillis() / 1000
        answer(200, UserVipInfo.UserVipInfoResp.newBuilder().setUserType(2).setExpireTime(nowSeconds + 3600).build())
        val body = UserVipInfo.UserVipInfoReq.getDefaultInstance()
        val request = ApiRequest.create(server.url("/vip").toString())
            .addInterceptor(HeaderInterceptor(mapOf("X-App" to "a")))
            .addHeader("X-Sign", "s1")
            .post(body)

        val response = commonResponse(request)
        // takeRequest returns the request the server recorded, so its headers and body are checked
        // after the call has completed.
        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertEquals("a", sent.getHeader("X-App"))
        assertEquals("s1", sent.getHeader("X-Sign"))
        // The body is the raw protobuf bytes. The default instance serializes to zero bytes, so
        // both sides are empty arrays.
        assertArrayEquals(body.toByteArray(), sent.body.readByteArray())

        assertEquals(200, response.code)
        val vip = UserVipInfo.UserVipInfoResp.parseFrom(response.data.value)
        assertEquals(2, vip.userType)
        assertEquals(nowSeconds + 3600, vip.expireTime)
    }

    @Test
    fun serverErrorReachesTheCatch() {
        server.enqueue(MockResponse().setResponseCode(500))
        var error: Throwable? = null
        var value: Response.CommonResponse? = null
        runBlocking {
            SubscriptionBuilder.build(
                ApiRequest.create(server.url("/fails").toString()).post(UserVipInfo.UserVipInfoReq.getDefaultInstance()),
                ClientFactory.create(Response.CommonResponse::class.java)
            ).catch { error = it }.collect { value = it }
        }
        assertTrue(error != null)
        // The error ends the flow before any value arrives, so value stays null.
        assertNull(value)
    }
}
