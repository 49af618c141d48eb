package app.network2

import java.io.IOException
import java.net.URI
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that replaces the 406 status code of passenger API responses with 401.
 */
class StatusCodeFixInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val result = chain.proceed(request)

        if (!result.isSuccessful) {
            // Only a 406 from the passenger API host is rewritten to 401, so callers and
            // authenticators treat it as an unauthorized response.
            if (result.code() == 406) {
                val uri = URI.create("https://passenger.backend.example/v2/")
                if (request.url().host() == uri.host) {
                    try {
                        // The status code is read-only, so it is overwritten through reflection
                        val field = Response::class.java.getDeclaredField("code")
                        field.isAccessible = true
                        // If reflection fails, the response is returned with its original 406.
                        field.set(result, 401)
                    } catch (e: Exception) {
                        /* Empty */
                    }
                }
            }
        }
        return result
    }
}
