/*
 * Builds name/value error fields from a Throwable: its message, taken only from
 * Failure.FailureWithMessage and otherwise "Unknown", and its simple class name.
 */
package failure

import com.gartara.domain.entity.base.Failure

internal fun MutableList<Pair<String, Any>>.appendErrorFields(it: Throwable) =
    this.apply {
        addAll(it.errorFields())
    }

fun Throwable.errorFields(): List<Pair<String, Any>> {
    return listOf(
        "error_message" to errorMessage(),
        "error_status" to this.javaClass.simpleName
    )
}

fun Throwable.errorMessage(): String {
    return when (this) {
        is Failure.FailureWithMessage -> msg ?: "Unknown"
        else -> "Unknown"
    }
}
