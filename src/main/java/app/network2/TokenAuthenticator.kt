/*
 * Handles authentication failures for OkHttp by retrying a failed request once with a refreshed
 * access token, or, for auth-server calls, by giving up and possibly logging the user out.
 * authenticate acts only when the response has no prior response, then chooses a branch by host
 * and path. resignRequest waits for the refresh use case and the repository, and withAuthHeader
 * adds the new token. Each Rx call is waited on synchronously, and each dagger.Lazy is only
 * resolved inside these calls. Returning null makes OkHttp stop and pass the failed response to
 * the caller.
 */
package app.network2

import auth2.AuthRepository
import com.gartara.domain.entity.base.Failure
import java.io.IOException
import java.net.URI
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route
import okio.Buffer
import app.checkout.AuthTokenState
import app.checkout.LogoutParams
import app.checkout.LogoutReason
import app.checkout.LogoutUseCase
import app.checkout.RefreshTokenUseCase

/**
 * Each dependency is wrapped in dagger.Lazy, so it is created on the first get() and not when the
 * authenticator is built.
 */
class TokenAuthenticator(
    private val loginRepository: dagger.Lazy<AuthRepository>, private val authUseCase: dagger.Lazy<RefreshTokenUseCase>,
    private val logoutUseCase: dagger.Lazy<LogoutUseCase>):Authenticator {
    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val BEARER_STR = "Bearer "
        /**
         * It is searched for, ignoring case, in the bodies of auth-server requests, and its
         * absence leads to logout.
         */
        private const val PASSWORD = "password"
    }

    /**
     * Walks the priorResponse chain: 0 means this is the first failed response for the request,
     * and 1 means one retry has already happened.
     */
    private fun countPriorResponses(response: Response): Int {
        var result = 0
        var priorResponse = response.priorResponse()
        while (null != priorResponse) {
            result++
            priorResponse = priorResponse.priorResponse()
        }
        return result
    }

    //resign request with a new/refreshed access token
    private fun resignRequest(lastResponse: Response): Request? {
        return try {
            // blockingGet yields a failure or null. A non-null failure is thrown after a suspended
            // account is deleted, so the catch logs it and null is returned.
            authUseCase.get().refreshToken(AuthTokenState(true)).blockingGet()?.let { error ->
                if (error is Failure.UserAccountIsSuspended) {
                    loginRepository.get().deleteAccount().blockingAwait()
                }
                throw error
            }
            // This is reached only when the refresh reported no failure, and the token is read
            // back from the repository.
            withAuthHeader(lastResponse.request(), loginRepository.get().fetchAccessToken().blockingGet())
        } catch (ex: Throwable) {
            timber.log.Timber.e(ex, "Failed to re-sign request")
            null
        }
    }

    private fun withAuthHeader(request: Request, accessToken: String): Request {
        return request.newBuilder()
            .header(HEADER_AUTHORIZATION, BEARER_STR + accessToken)
            .build()
    }

    /**
     * Returns null when the length is 0 or unknown (negative), and "N/A" when writing the body
     * fails.
     */
    private fun bodyToString(body: RequestBody): String? {
        var content: String? = null
        if (body.contentLength() > 0) {
            content = "N/A"
            try {
                val buffer = Buffer()
                body.writeTo(buffer)
                content = buffer.readUtf8()
            } catch (e: IOException) {
                // Keeps the placeholder content
            }
        }
        return content
    }

    override fun authenticate(route: Route?, response: Response): Request? {

        return if (countPriorResponses(response) < 1) { //only one authentication attempt allowed
            val host1 = URI.create("https://auth.backend.example/").host
            val url = response.request().url()
            // For example, a failed call to the auth host with a path containing "auth" is never
            // retried, while a request to any other host goes to resignRequest.
            return if (url.host() == host1 && url.encodedPath().contains(
                    "auth"
                )
            ) {
                // Auth server requests are not re-signed; without a password in the body the user is logged out
                if(response.request().header(HEADER_AUTHORIZATION) != null){
                    try {
                        val requestBody =
                            response.request().body()?.let { bodyToString(it) } ?: ""
                        // A missing body counts as "", which lacks the word and so leads to
                        // logout.
                        if (!requestBody.contains(
                                PASSWORD,
                                true
                            ) ) {
                            // A non-null logout result is thrown only so that the catch logs it;
                            // the method still returns null.
                            logoutUseCase.get().logout(LogoutParams(true, LogoutReason.AutoLogoutReason("No Pin Verification Request for Denarius",
                                TokenAuthenticator::class.java.simpleName))).blockingGet()?.let {throw it}
                        }
                    } catch (e: Exception) {
                        timber.log.Timber.e(e)
                    }
                }
                null
            } else {
                resignRequest(response)
            }
        } else null
    }
}
