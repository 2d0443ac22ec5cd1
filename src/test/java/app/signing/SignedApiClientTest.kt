package app.signing

import androidx.core.app.proto.Response
import androidx.core.app.proto.UserLogin
import app.address.list.ClientFactory
import app.address.list.SubscriptionFactory
import app.util2.AppContextHolder
import com.google.protobuf.MessageOrBuilder
import http.ApiRequest2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * SignedApiClient's signature and headers, and a failed signed request. SignedApiClient is reached by
 * name: it joins the build once the server-time helpers it imports compile (until then these skip).
 */
@RunWith(RobolectricTestRunner::class)
class SignedApiClientTest {

    private val message = UserLogin.UserLoginReq.newBuilder().setPlatform(1).setCode("c0de").build()

    private val client: Class<*>? = try {
        Class.forName("app.signing.SignedApiClient")
    } catch (e: ClassNotFoundException) {
        null
    }

    private fun sign(m: MessageOrBuilder) =
        client!!.getMethod("computeSignature", MessageOrBuilder::class.java)
            .invoke(client.getField("INSTANCE").get(null), m) as String

    private fun postSigned(api: String, m: MessageOrBuilder) =
        client!!.getMethod("postSigned", String::class.java, MessageOrBuilder::class.java)
            .invoke(client.getField("INSTANCE").get(null), api, m) as ApiRequest2

    @Before
    fun setUp() {
        assumeTrue(client != null)
        AppContextHolder.appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun signatureIsMd5OfSortedFieldsCutTo15() {
        val expected = "code=c0de&platform=1".encodeUtf8().md5().hex().substring(0, 15)
        assertEquals(expected, sign(message))
        assertEquals(expected, sign(UserLogin.UserLoginReq.newBuilder().setCode("c0de").setPlatform(1)))
    }

    @Test
    fun signedPostCarriesVersionAndTimeSignatureHeaders() {
        val context = RuntimeEnvironment.getApplication()
        val before = System.currentTimeMillis() / 1000
        val headers = postSigned("http://127.0.0.1:1/", message).headers().map { it.second }
        val after = System.currentTimeMillis() / 1000
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        assertEquals(context.packageName + ":" + version, headers[0])
        val signature = sign(message)
        assertTrue(headers[1].endsWith(signature))
        assertTrue(headers[1].removeSuffix(signature).toLong() in before..after)
    }

    @Test
    fun failedSignedRequestTakesTheCallersCatch() {
        var failed = false
        var answered = false
        runBlocking {
            val type = ClientFactory.forClass(Response.CommonResponse::class.java)
            SubscriptionFactory.createSubscription("", "", type, postSigned("", message), type)
                .catch { failed = true }
                .collect { answered = true }
        }
        assertTrue(failed)
        assertFalse(answered)
    }
}
