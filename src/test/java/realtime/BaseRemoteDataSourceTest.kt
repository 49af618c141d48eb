/*
 * Each test starts a MockWebServer, points a Retrofit with Gson and RxJava2 adapters at it, queues
 * one canned response and calls a repository built from the app's own ApiModule. The result is
 * either the parsed value or a Failure, which the failure() helper pulls out of the Single.
 * AppInfoRepository is built through InfoFactory. SettingsRepository is built from three APIs and
 * given its resources and Gson through RepositoryMembersInjector. That way the status and body
 * mapping is the one the app runs.
 */
package realtime

import app.di2.ApiModule
import app.provision.info.AppInfoRepository
import app.provision.info.InfoFactory
import app.settings.SettingsRepository
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.AppInfo
import com.google.gson.Gson
import environment2.EnvironmentType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * How a backend answer reaches the app: a body becomes its domain object, an error status or a
 * failed connection becomes the app's Failure.
 */
@RunWith(RobolectricTestRunner::class)
class BaseRemoteDataSourceTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server and queue.
     */
    private val server = MockWebServer()

    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // The server must be started before server.url is read, since the URL carries the port it
        // binds.
        server.start()
        retrofit = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Makes a new repository on each call, over the current retrofit and the application's
     * resources.
     */
    private fun appInfoRepository(): AppInfoRepository {
        val infoApi = ApiModule().provideInfoApi(retrofit)
        val resources = RuntimeEnvironment.getApplication().resources
        return InfoFactory.create({ infoApi }, { resources }, { Gson() }).get()
    }

    /**
     * Runs the call on the io scheduler and waits for it to end. single() throws if the Single
     * succeeded or gave more than one error, so a success fails the test.
     */
    private fun <T> Single<T>.failure(): Throwable =
        subscribeOn(Schedulers.io()).test().await().errors().single()

    /**
     * Queues exactly one response. The empty default body is for the statuses tested without a
     * body.
     */
    private fun answer(code: Int, body: String = "") {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
    }

    @Test
    fun aBodyBecomesItsDomainObject() {
        // The object sits under a "data" key. Its id and vsn fields become AppInfo's two values.
        answer(200, """{"data":{"id":"com.gartara.driver","vsn":"6.3.4"}}""")

        val appInfo = appInfoRepository().getAppInfo().subscribeOn(Schedulers.io()).blockingGet()

        assertEquals(AppInfo("com.gartara.driver", "6.3.4"), appInfo)
        // The path checks which endpoint the InfoApi calls.
        assertEquals("/v1/info/driver_app", server.takeRequest().path)
    }

    @Test
    fun anExpiredTokenIsAccessTokenUnauthorized() {
        answer(401)

        // A 401 with an empty body gives the AccessTokenUnauthorized object itself, compared by
        // equality.
        assertEquals(Failure.AccessTokenUnauthorized, appInfoRepository().getAppInfo().failure())
    }

    @Test
    fun anErrorBodyGivesItsReason() {
        answer(403, """{"code":403,"message":"Access forbidden","reason":"ACCESS_FORBIDDEN"}""")

        val failure = appInfoRepository().getAppInfo().failure() as Failure.Error

        assertEquals(403, failure.code)
        assertEquals("Access forbidden", failure.msg)
        assertEquals("ACCESS_FORBIDDEN", failure.reason)
    }

    @Test
    fun aDenariusErrorBodyGivesItsReasonAndStatus() {
        // A body with an "error" object holding reason and status is read as DenariusError, and
        // its code is the HTTP status, 422.
        answer(422, """{"error":{"reason":"invalid_password","status":"failed"}}""")

        val failure = appInfoRepository().getAppInfo().failure() as Failure.DenariusError

        assertEquals(422, failure.code)
        assertEquals("invalid_password", failure.reason)
        assertEquals("failed", failure.status)
    }

    @Test
    fun aServerErrorWithoutBodyIsAGenericError() {
        // With no body to read, the message and reason are the fixed texts asserted below.
        answer(503)

        val failure = appInfoRepository().getAppInfo().failure() as Failure.Error

        assertEquals(503, failure.code)
        assertEquals("Something went wrong", failure.msg)
        assertEquals("UNKNOWN REASON", failure.reason)
    }

    @Test
    fun noConnectionIsNoInternet() {
        val repository = appInfoRepository()
        // The repository is built first and the server stopped afterwards, so the call itself
        // cannot connect.
        server.shutdown()

        assertTrue(repository.getAppInfo().failure() is Failure.NoInternet)
    }

    @Test
    fun aStatusMappedByTheCallerGivesItsFailure() {
        // The location lookup answers 404 when the country is not served.
        answer(404)
        val apiModule = ApiModule()
        val repository = SettingsRepository(
            apiModule.provideConfigurationApi(retrofit),
            apiModule.provideAppSettingsApi(retrofit),
            apiModule.provideAtlaxApi(retrofit),
        )
        // The constructor does not take resources and Gson, so the injector sets them.
        RepositoryMembersInjector.injectResources(repository) { RuntimeEnvironment.getApplication().resources }
        RepositoryMembersInjector.injectGson(repository) { Gson() }

        val failure = repository.getSplashInit(0.3, 32.5, EnvironmentType.Production).failure()

        assertEquals(Failure.NotSupportedCountry, failure)
        // The 404 came from one request, so the mapped failure was not reached by retrying.
        assertEquals(1, server.requestCount)
    }
}
