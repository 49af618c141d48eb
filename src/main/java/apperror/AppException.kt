package apperror

import androidx.annotation.StringRes
import app.provision.injection.ErrorStrings
import failure.DisplayableFailure
import res.R

/**
 * A failed call as the app shows it: each kind carries the text for its message.
 */
sealed class AppException(@StringRes private val messageRes: Int) : Exception(), DisplayableFailure {
    override val displayMessage = DisplayableFailure.DisplayMessage { it.getString(messageRes) }
}

object GeneralErrors : AppException(ErrorStrings.genericError)

object NetworkErrors : AppException(R.string.network_connection_lost)

sealed class ServerErrors(@StringRes messageRes: Int) : AppException(messageRes) {
    object INTERNAL : ServerErrors(R.string.server_error_internal)
    object SERVICE_UNAVAILABLE : ServerErrors(R.string.server_error_unavailable)
    object GATEWAY_TIMEOUT : ServerErrors(R.string.server_error_timeout)
}
