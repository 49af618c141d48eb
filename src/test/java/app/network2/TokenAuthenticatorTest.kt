/*
 * Wires the app's client from SyncManagerFactory's authenticator, StoreFactory's interceptor and
 * PaymentServiceFactory's header interceptor. Requests then run against a MockWebServer whose
 * queued responses script each case: a refresh then a retry, a retry that fails again, an auth
 * call left alone, and a 403 on refresh that suspends the session. The refresh goes through the
 * same client and server, so the tests count requests and read them in arrival order with
 * takeRequest. AuthRepositoryImpl is built last and reached by the authenticator only through
 * lambdas.
 */
package app.network2

import analytics.CompositeAnalytics
import app.auth.AuthRepository
import app.auth.PingRepository
import app.auth.TokenStorage
import app.checkout.WalletFactory
import app.di2.ApiModule
import app.di2.NetworkModule
import app.di2.PreferencesModule
import app.network3.PaymentScreenFactory
import app.network3.PaymentServiceFactory
import app.user2.ClientFactory
import app.user2.SessionRepository
import auth3.AuthRepositoryImpl
import com.gartara.domain.entity.user.SessionState
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Dns
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * On a 401 the app refreshes the access token (POST v1/auth) and sends the request once more with
 * the new token; the auth server's own 401s are never retried.
 */
@RunWith(RobolectricTestRunner::class)
class TokenAuthenticatorTest {

    private val server = MockWebServer()

    private lateinit var tokenStorage: TokenStorage

    private lateinit var sessionRepository: SessionRepository

    private lateinit var client: OkHttpClient

    private var logoutRequested = false

    @Before
    fun setUp() {
        server.start()
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesModule()
        // The stored refresh-1 and token-1 are what the first request and the refresh body must
        // carry.
        tokenStorage = TokenStorage(preferences.provideLoginStore(preferences.provideLoginPreferences(context)))
        tokenStorage.saveRefreshToken("refresh-1")
        tokenStorage.saveAccessToken("token-1")
        sessionRepository = ClientFactory.newInstance(tokenStorage)

        // The app's client, as ApiClientFactory builds it; the token refresh goes through it too.
        lateinit var authRepository: AuthRepositoryImpl
        // The lambdas read authRepository only when the authenticator runs, after the end of setUp
        // has assigned it; reading it earlier throws UninitializedPropertyAccessException. The
        // logout lambda sets logoutRequested before throwing, so the flag is seen even if the
        // throw is caught.
        val authenticator = SyncManagerFactory.newInstance(
            { authRepository },
            { WalletFactory.newInstance(authRepository, CompositeAnalytics(emptyList())) },
            { logoutRequested = true; throw IllegalStateException("no logout expected") }
        )
        val appClient = PaymentScreenFactory.newInstance(
            authenticator,
            StoreFactory.newInstance(),
            PaymentServiceFactory.newInstance(tokenStorage),
            NetworkModule().provideChuckerCollector(context),
            context
        ).client
        // Every host name resolves to the test server.
        client = appClient.newBuilder().dns { Dns.SYSTEM.lookup(server.hostName) }.build()

        // Retrofit uses the same client, so the refresh POST to v1/auth passes through the
        // interceptors and lands on the mock server too.
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        val authRemoteDataSource = AuthRepository(ApiModule().provideAuthApi(retrofit), ApiModule().provideInfoApi(retrofit))
        // The remote data source gets its resources and Gson through dagger.Lazy fields, set by
        // hand here because no injector runs.
        authRemoteDataSource.resources = dagger.Lazy { context.resources }
        authRemoteDataSource.gson = dagger.Lazy { Gson() }
        authRepository = AuthRepositoryImpl(tokenStorage, authRemoteDataSource, PingRepository(), sessionRepository)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    // Network calls run off the main thread: Chucker records each call on the calling thread.
    private fun statusOf(request: Request): Int =
        Single.fromCallable { client.newCall(request).execute().use { it.code() } }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    /**
     * The host is the mock server's own name, not the auth host of the third test.
     */
    private fun accountRequest() = Request.Builder().url(server.url("/v1/account")).build()

    @Test
    fun a401IsRetriedOnceWithTheRefreshedToken() {
        // Consumed in order: the first try gets 401, the refresh gets token-2, and the retry gets
        // 200.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"access_token":"token-2"}"""))
        server.enqueue(MockResponse().setBody("""{"data":{}}"""))

        assertEquals(200, statusOf(accountRequest()))

        // The three recorded requests come back in arrival order: original, refresh, retry.
        assertEquals("Bearer token-1", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/v1/auth", refresh.path)
        // The refresh body must hold the stored refresh token in exactly this JSON shape.
        assertEquals("""{"device":{"refresh_token":"refresh-1"}}""", refresh.body.readUtf8())
        assertEquals("Bearer token-2", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun aSecond401ReachesTheCaller() {
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"access_token":"token-2"}"""))
        server.enqueue(MockResponse().setResponseCode(401))

        assertEquals(401, statusOf(accountRequest()))
        // Three requests and no fourth: the 401 on the refreshed retry is returned instead of
        // triggering another refresh.
        assertEquals(3, server.requestCount)
    }

    @Test
    fun anAuthPathOnTheAuthServerIsNotRetried() {
        server.enqueue(MockResponse().setResponseCode(401))
        val pinCheck = RequestBody.create(
            MediaType.get("application/json"),
            """{"device":{"refresh_token":"refresh-1","password":"1234"}}"""
        )

        // The URL names the auth host on the mock server's port. One request and no logout show
        // that the 401 came back without a refresh.
        val status = statusOf(
            Request.Builder().url("http://auth.backend.example:${server.port}/v1/auth").post(pinCheck).build()
        )

        assertEquals(401, status)
        assertEquals(1, server.requestCount)
        assertFalse(logoutRequested)
    }

    @Test
    fun aSuspendedAccountEndsTheSession() {
        // Subscribed before the call, so the state emitted during the refresh is captured.
        val states = sessionRepository.observeSessionState(true).test()
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(
            MockResponse().setResponseCode(403).setBody("""{"error":{"message":"suspended"}}""")
        )

        assertEquals(401, statusOf(accountRequest()))
        // Two requests: the refresh's 403 stops the retry, and the original 401 reaches the
        // caller.
        assertEquals(2, server.requestCount)
        states.assertValue(SessionState.Suspended)
        // After the 403, getToken returns the message from the error body.
        assertEquals("suspended", sessionRepository.getToken())
    }
}
