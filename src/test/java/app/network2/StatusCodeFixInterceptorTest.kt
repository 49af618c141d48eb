/*
 * Sends one request through an OkHttpClient whose only added network interceptor is
 * StoreFactory.newInstance(), while a MockWebServer answers 406. It checks that the caller sees
 * 401 when the URL names the passenger host and 406 for any other host. The host name stays in the
 * URL while DNS sends every name to the mock server, so the interceptor sees the real name.
 */
package app.network2

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The passenger API answers an expired session with 406; the app sees it as 401 like the others.
 */
@RunWith(RobolectricTestRunner::class)
class StatusCodeFixInterceptorTest {

    private val server = MockWebServer()

    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        server.start()
        // Every host name resolves to the test server.
        client = OkHttpClient.Builder()
            .dns { Dns.SYSTEM.lookup(server.hostName) }
            .addNetworkInterceptor(StoreFactory.newInstance())
            .build()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun statusFrom(host: String): Int {
        // Each call queues its own 406, so every test consumes exactly one scripted response.
        server.enqueue(MockResponse().setResponseCode(406))
        val url = "http://$host:${server.port}/v2/rides"
        // The blocking call runs on an io scheduler thread, and use closes the response once its
        // code is read.
        return Single.fromCallable { client.newCall(Request.Builder().url(url).build()).execute().use { it.code() } }
            .subscribeOn(Schedulers.io())
            .blockingGet()
    }

    @Test
    fun a406FromThePassengerApiBecomes401() {
        assertEquals(401, statusFrom("passenger.backend.example"))
    }

    @Test
    fun a406FromAnotherHostStays() {
        assertEquals(406, statusFrom("driver.backend.example"))
    }
}
