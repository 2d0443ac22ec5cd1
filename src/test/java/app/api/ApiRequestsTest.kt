/*
 * Runs ApiRequests against a MockWebServer bound to loopback on a free port, started and shut down
 * around each test. The request with params checks that they are POSTed as a JSON body and that
 * the plain-text reply comes back through asFlow. The request without params checks that ApiFlows
 * sends a GET and returns the body as an unparsed string.
 */
package app.api

import app.address.list.ClientFactory
import calls.asFlow
import com.google.gson.JsonParser
import java.net.InetAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Plain requests (WalletManager's uploads, TimeHelper's time fetch) against a local server on 127.0.0.1. */
class ApiRequestsTest {

    private val server = MockWebServer()

    @Before
    fun start() = server.start(InetAddress.getByName("127.0.0.1"), 0)

    @After
    fun stop() = server.shutdown()

    @Test
    fun paramsGoAsJsonAndTextComesBack() {
        // Each enqueued response answers one request, in the order they were queued.
        server.enqueue(MockResponse().setBody("ok"))
        val answer = runBlocking {
            ApiRequests.ApiRequest.instance.newRequest(server.url("/upload").toString())
                .withParam("pkg", "p")
                .withParam("cash", 12)
                .asFlow(ClientFactory.get(String::class.java))
                .first()
        }
        assertEquals("ok", answer)
        // takeRequest returns what the client actually sent, so its method and body can be
        // checked.
        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        val json = JsonParser.parseString(sent.body.readUtf8()).asJsonObject
        assertEquals("p", json["pkg"].asString)
        // The Int param stays a JSON number rather than becoming a string.
        assertEquals(12, json["cash"].asInt)
    }

    @Test
    fun requestWithoutParamsIsAGet() {
        server.enqueue(MockResponse().setBody("{\"data\":{\"timestamp\":1700000000}}"))
        val answer = runBlocking {
            ApiFlows.request(ApiRequests.ApiRequest.create(server.url("/time").toString()), ClientFactory.create(String::class.java)).first()
        }
        assertEquals("GET", server.takeRequest().method)
        // The String client hands back the raw JSON text, not the parsed timestamp.
        assertEquals("{\"data\":{\"timestamp\":1700000000}}", answer)
    }
}
