/*
 * Turns a Throwable into error_message and error_status pairs and appends them to a parameter
 * list.
 */
package app.core.utils

import apperror.AppException

internal fun MutableList<Pair<String, Any>>.addErrorInfo(cause: Throwable): List<Pair<String, Any>> = apply {
    addAll(cause.toErrorInfo())
}

internal fun Throwable.toErrorInfo(): List<Pair<String, Any>> = listOf(
    "error_message" to getErrorMessage(), "error_status" to this.javaClass.simpleName
)

/**
 * Only AppException messages pass through. Any other Throwable, or a null message, gives
 * "Unknown"; for example, an IOException yields "Unknown" with status "IOException".
 */
internal fun Throwable.getErrorMessage(): String = when (this) {
    is AppException -> this.message ?: "Unknown"
    else -> "Unknown"
}

object ErrorUtils {
    fun addErrorInfo(params: MutableList<Pair<String, Any>>, cause: Throwable) = params.addErrorInfo(cause)
}
