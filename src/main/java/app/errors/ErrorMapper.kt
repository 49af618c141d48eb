/*
 * Turns failures from Retrofit calls into app error values and display strings.
 * mapHttpErrorWithCallbacks classifies the failure. Non-HTTP failures become NetworkErrors for
 * IOException and GeneralErrors otherwise. For 4xx codes and five listed 5xx codes it reads the
 * error body as text, parses it with parseErrorBody and gives both to the caller's callbacks
 * before returning the mapped error. getErrorMessage picks a display string, and ErrorMapper
 * forwards to these top-level functions.
 */
package app.errors

import android.content.Context
import app.provision.injection.ErrorStrings
import apperror.AppException
import apperror.GeneralErrors
import apperror.NetworkErrors
import apperror.ServerErrors
import com.google.gson.GsonBuilder
import network.result.FailedNetworkResponse
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Returns null when there is no body text or it cannot be parsed as FailedNetworkResponse; parse
 * errors are swallowed. The body is read once by the caller, so the text is parsed here.
 */
private fun parseErrorBody(errorText: String?): FailedNetworkResponse? {
    if (errorText == null) return null
    return try {
        val gson = GsonBuilder().create()
        gson.fromJson(errorText, FailedNetworkResponse::class.java)
    } catch (exception: Exception) {
        null
    }
}

/**
 * Resolve a throwable to a displayable string message, falling back to the generic error text.
 */
fun Throwable?.getErrorMessage(context: Context): String {
    return when (this) {
        // A null receiver and any throwable that is not an AppException both get the generic error
        // text.
        null -> context.getString(ErrorStrings.genericError)
        is AppException -> this.displayMessage.resolve(context)
        else -> context.getString(ErrorStrings.genericError)
    }
}

/**
 * Only the client-error callback is passed, so 5xx responses are still mapped but nobody is
 * notified of their body.
 */
fun mapHttpError(
    throwable: Throwable,
    onClientError: ((HttpException, Int, FailedNetworkResponse?) -> Unit)?
): Throwable {
    return mapHttpErrorWithCallbacks(
        throwable,
        onClientError,
        null,
        null
    )
}

/**
 * Maps a failed call to an app error, notifying the matching callbacks first.
 * A failure thrown while running a callback is returned instead of the mapped error.
 */
fun mapHttpErrorWithCallbacks(
    throwable: Throwable,
    onClientError: ((HttpException, Int, FailedNetworkResponse?) -> Unit)? = null,
    onClientErrorWithMessage: ((HttpException, Int, String?, FailedNetworkResponse?) -> Unit)? = null,
    onServerErrorWithMessage: ((HttpException, Int, String?, FailedNetworkResponse?) -> Unit)? = null
): Throwable {
    if (throwable !is HttpException) {
        return when (throwable) {
            is IOException -> NetworkErrors
            else -> GeneralErrors
        }
    }

    // Codes outside 400..499 and the five listed server codes, such as 302 or 505, fall to
    // GeneralErrors without reading the body.
    return when (throwable.code()) {
        in 400..499 -> {
            try {
                val response = throwable.response()
                val errorBody = response?.errorBody()
                // Both client callbacks receive this one text and the object parsed from it, so
                // the body is read only once.
                val errorText = errorBody?.string()
                val parsedError = parseErrorBody(errorText)
                onClientError?.invoke(throwable, throwable.code(), parsedError)
                onClientErrorWithMessage?.invoke(
                    throwable,
                    throwable.code(),
                    errorText,
                    parsedError
                )
                // A 4xx response always maps to GeneralErrors once the callbacks return normally.
                GeneralErrors
            } catch (error: Throwable) {
                error
            }
        }

        HttpURLConnection.HTTP_INTERNAL_ERROR,
        HttpURLConnection.HTTP_GATEWAY_TIMEOUT,
        HttpURLConnection.HTTP_BAD_GATEWAY,
        HttpURLConnection.HTTP_UNAVAILABLE,
        HttpURLConnection.HTTP_NOT_IMPLEMENTED -> {
            // Only three codes get a specific ServerErrors value. For example, 503 gives
            // SERVICE_UNAVAILABLE, while 502 and 501 give GeneralErrors.
            val serverError = when (throwable.code()) {
                HttpURLConnection.HTTP_INTERNAL_ERROR -> ServerErrors.INTERNAL
                HttpURLConnection.HTTP_UNAVAILABLE -> ServerErrors.SERVICE_UNAVAILABLE
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> ServerErrors.GATEWAY_TIMEOUT
                else -> GeneralErrors
            }
            try {
                val response = throwable.response()
                val body = response?.errorBody()
                val bodyText = body?.string()
                onServerErrorWithMessage?.invoke(
                    throwable,
                    throwable.code(),
                    bodyText,
                    parseErrorBody(bodyText)
                )
                // The mapped server error is returned only if reading the body and the callback
                // both succeed.
                serverError
            } catch (error: Throwable) {
                error
            }
        }

        else -> GeneralErrors
    }
}

object ErrorMapper {
    /**
     * The throwable may be null, which gives the generic text through the extension's null branch.
     */
    fun getErrorMessage(throwable: Throwable?, context: Context) = throwable.getErrorMessage(context)

    fun mapHttpError(
        throwable: Throwable,
        onClientError: ((HttpException, Int, FailedNetworkResponse?) -> Unit)?
    ) = app.errors.mapHttpError(throwable, onClientError)
}
