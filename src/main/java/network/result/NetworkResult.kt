/*
 * Models a call as Success with data, as Error with an optional throwable and message, or as
 * Loading.
 */
package network.result

sealed class NetworkResult<out T> {
    data class Success<out T>(val data : T) : NetworkResult<T>()

    data class Error<out T>(val error: Throwable?, val message: String? = null) : NetworkResult<T>()

    class Loading<out T> : NetworkResult<T>()
}
