/*
 * Adds fixed JSON, app and device headers to each request that passes through, plus a Bearer
 * Authorization header when a stored access token exists. The token is read synchronously, by
 * blocking on the OkHttp calling thread, for every request, so a token stored or cleared elsewhere
 * takes effect on the next call.
 */
package app.network3

import android.os.Build
import app.auth.TokenStorage
import com.gartara.domain.entity.base.Failure
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val loginLocalDataSource: TokenStorage
) : Interceptor {

    /**
     * Only a missing stored token becomes an empty string, which later skips the Authorization
     * header; any other failure stays an error and is thrown from blockingGet out of intercept.
     */
    private fun emptyIfNotInDatabase(e: Throwable): Single<String> {
        return if (e is Failure.NotInDatabase) {
            Single.just("")
        } else {
            Single.error(e)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val authToken =
            loginLocalDataSource.accessToken
                .onErrorResumeNext { e: Throwable -> emptyIfNotInDatabase(e) }
                .blockingGet()

        val original = chain.request()
        val newRequest = original.newBuilder()
            .header("Accept", "application/json")
            .header("App-Type", "driver")
            .header("app-version", "6.3.4")
            .header("device-device", Build.DEVICE)
            .header("device-model", Build.MODEL)
            .header("device-product", Build.PRODUCT)
            .header("os-version", Build.VERSION.RELEASE)
            .method(original.method(), original.body())

        // A caller opts out of the Bearer header by sending shouldNotAuthed set to exactly "true";
        // an empty token skips it too.
        val shouldNotAuth = original.headers()["shouldNotAuthed"] == "true"
        if (authToken.isNotEmpty() && !shouldNotAuth) {
            newRequest.header("Authorization", "Bearer $authToken")
        }

        return chain.proceed(newRequest.build())
    }
}
