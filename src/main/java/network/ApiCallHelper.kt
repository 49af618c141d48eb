package network

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.error.ApiException
import network.result.FailedNetworkResponse
import retrofit2.HttpException

/**
 * Runs an API call on the dispatcher and hands an HTTP failure to the handler of its kind: client
 * errors (4xx) to onClientError, the others to onServerError. Both get the exception, the status
 * code, the error body and that body read as a FailedNetworkResponse. By default a failure becomes
 * an ApiException with the server's message.
 */
object ApiCallHelper {

    private val defaultHandler: (HttpException, Int, String?, FailedNetworkResponse) -> Nothing =
        { _, statusCode, body, response ->
            throw ApiException(response.message ?: body ?: "HTTP $statusCode")
        }

    suspend fun <T> call(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        block: suspend () -> T,
        onClientError: (HttpException, Int, String?, FailedNetworkResponse) -> T = defaultHandler,
        onServerError: (HttpException, Int, String?, FailedNetworkResponse) -> T = defaultHandler
    ): T = withContext(dispatcher) {
        try {
            block()
        } catch (exception: HttpException) {
            val statusCode = exception.code()
            val body = exception.response()?.errorBody()?.string()
            val response = try {
                Gson().fromJson(body, FailedNetworkResponse::class.java)
            } catch (ignored: Exception) {
                null
            } ?: FailedNetworkResponse(null, null, statusCode)
            if (statusCode in 400..499) onClientError(exception, statusCode, body, response)
            else onServerError(exception, statusCode, body, response)
        }
    }
}
