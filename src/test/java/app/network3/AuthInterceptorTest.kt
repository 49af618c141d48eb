/*
 * Checks the headers that the interceptor from PaymentServiceFactory.newInstance adds, using a
 * TokenStorage kept in the login preferences. It adds the Bearer access token, Accept, App-Type
 * and app-version. Authorization is left off when the request carries shouldNotAuthed or no token
 * is stored. Each test sets or clears the token first, sends one request to a MockWebServer and
 * inspects what the server recorded.
 */
package app.network3

import app.auth.TokenStorage
import app.di2.PreferencesModule
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every API call carries the app's headers and the stored access token, unless it opts out.
 */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    private val server = MockWebServer()

    private lateinit var tokenStorage: TokenStorage

    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        server.start()
        val module = PreferencesModule()
        tokenStorage = TokenStorage(
            module.provideLoginStore(module.provideLoginPreferences(RuntimeEnvironment.getApplication()))
        )
        // The interceptor is added as an application interceptor on an otherwise plain client, so
        // the recorded headers come from it alone.
        client = OkHttpClient.Builder().addInterceptor(PaymentServiceFactory.newInstance(tokenStorage)).build()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun send(request: Request.Builder): RecordedRequest {
        server.enqueue(MockResponse())
        // The response is closed unread because only the recorded request matters; the blocking
        // get waits for an io thread to finish the call.
        Single.fromCallable { client.newCall(request.url(server.url("/v1/account")).build()).execute().close() }
            .subscribeOn(Schedulers.io())
            .blockingGet()
        return server.takeRequest()
    }

    @Test
    fun sendsTheAppHeadersAndTheAccessToken() {
        tokenStorage.saveAccessToken("token-1")

        val request = send(Request.Builder())

        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals("application/json", request.getHeader("Accept"))
        assertEquals("driver", request.getHeader("App-Type"))
        assertEquals("6.3.4", request.getHeader("app-version"))
    }

    @Test
    fun aRequestThatOptsOutGoesWithoutToken() {
        tokenStorage.saveAccessToken("token-1")

        // The opt-out is itself a request header; the test checks that Authorization is absent
        // while App-Type is still sent.
        val request = send(Request.Builder().header("shouldNotAuthed", "true"))

        assertNull(request.getHeader("Authorization"))
        assertEquals("driver", request.getHeader("App-Type"))
    }

    @Test
    fun withoutStoredTokenTheRequestGoesWithoutToken() {
        // clearTokens is a Completable, and blockingAwait makes sure the token is gone before the
        // request is built.
        tokenStorage.clearTokens().blockingAwait()

        val request = send(Request.Builder())

        assertNull(request.getHeader("Authorization"))
        assertEquals("6.3.4", request.getHeader("app-version"))
    }
}
