package app.network3

import android.content.Context
import app.network2.StatusCodeFixInterceptor
import app.network2.TokenAuthenticator
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor

class ApiClientFactory(
    authenticator: TokenAuthenticator,
    legacyUnauthorizedResponseInterceptor: StatusCodeFixInterceptor,
    tokenInterceptor: AuthInterceptor,
    chuckerCollector: ChuckerCollector,
    context: Context
) {
    private val chuckerInterceptor = ChuckerInterceptor(context, chuckerCollector)

    val client: OkHttpClient = OkHttpClient().newBuilder().apply {
        // Registered as a network interceptor, so it sees each server response before OkHttp's
        // authenticator decides whether to retry.
        addNetworkInterceptor(legacyUnauthorizedResponseInterceptor)
        authenticator(authenticator)
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        addInterceptor(loggingInterceptor)
        // Application interceptors run in the order added, so logging sees a request before the
        // token headers are set and Chucker sees it after.
        addInterceptor(tokenInterceptor)
        addInterceptor(chuckerInterceptor)
        // On this machine the setting gartara.environments.url names the stand-in server; when it
        // is set, requests for the app's fixed hosts go to its scheme and port, and the fixed hosts
        // resolve to its address. The host stays, so the authenticator's and the 406 fix's host
        // checks still see it. Without the setting nothing is added.
        System.getProperty("gartara.environments.url")?.let { HttpUrl.get(it) }?.let { standIn ->
            addInterceptor { chain ->
                val url = chain.request().url()
                chain.proceed(if (url.host() !in FIXED_HOSTS) chain.request() else chain.request().newBuilder()
                    .url(url.newBuilder().scheme(standIn.scheme()).port(standIn.port()).build())
                    .build())
            }
            dns { hostname -> Dns.SYSTEM.lookup(if (hostname in FIXED_HOSTS) standIn.host() else hostname) }
        }
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
    }.build()

    private companion object {
        val FIXED_HOSTS = setOf(
            "settings.example", "settings-staging.example", "auth.backend.example",
            "passenger.backend.example", "static-assets.example", "storage.example"
        )
    }
}
