package app.signing

import androidx.core.app.proto.UserLogin
import app.dialog2.ActionCallbacks
import app.dialog2.UserRepository
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking

/** The signing module's signatures and headers, and a failed signed request reaching its caller's error path. */
@RunWith(RobolectricTestRunner::class)
class SignedApiClientTest {

    private val message = UserLogin.UserLoginReq.newBuilder().setPlatform(1).setCode("c0de").build()

    @Test
    fun signatureIsMd5OfSortedFieldsCutTo15() {
        val expected = "code=c0de&platform=1".encodeUtf8().md5().hex().substring(0, 15)
        assertEquals(expected, SignedApiClient.computeSignature(message))
        assertEquals(expected, SignedApiClient.computeSignature(UserLogin.UserLoginReq.newBuilder().setCode("c0de").setPlatform(1)))
    }

    @Test
    fun signedPostCarriesVersionAndTimeSignatureHeaders() {
        val context = RuntimeEnvironment.getApplication()
        val before = System.currentTimeMillis() / 1000
        val headers = SignedApiClient.postSigned("http://127.0.0.1:1/", message).headers().map { it.second }
        val after = System.currentTimeMillis() / 1000
        @Suppress("DEPRECATION")
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        assertEquals(context.packageName + ":" + version, headers[0])
        val signature = SignedApiClient.computeSignature(message)
        assertTrue(headers[1].endsWith(signature))
        assertTrue(headers[1].removeSuffix(signature).toLong() in before..after)
    }

    @Test
    fun apiSignerSignsSortedParamsThenTheBodyValue() {
        // buildParams' own keys are hidden (empty) and coincide: one "" entry holding the last of them,
        // the version code, which sign() leaves out of the pairs and appends after them.
        val context = RuntimeEnvironment.getApplication()
        @Suppress("DEPRECATION")
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        val params = ApiSigner.buildParams(mapOf("b" to 2, "a" to "x"))
        assertEquals(("a=x&b=2$version").encodeUtf8().md5().hex(), ApiSigner.sign(params))
    }

    @Test
    fun failedSignedLoginTakesTheRetryPath() {
        val calls = ArrayList<String>()
        val callback = object : ActionCallbacks {
            override fun onConfirm() { calls += "confirm" }
            override fun onRetry() { calls += "retry" }
            override fun onDismiss2() {}
            override fun onError() {}
        }
        // the sign-in address is hidden (empty): the request fails and login() answers onRetry
        runBlocking { UserRepository.login(this, 1, "c0de", callback) }
        assertEquals(listOf("retry"), calls)
        assertFalse(UserRepository.loginStateFlow.value)
    }
}
