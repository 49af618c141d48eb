/*
 * Fills in a user-facing top-up message according to request status, using localized defaults when
 * the message is empty.
 */
package ui

import android.content.Context
import app.inject.StringResources
import app.model4.RequestStatus
import app.model4.TopUpNotification

fun TopUpNotification.withLocalizedMessage(context: Context): TopUpNotification = copy(
    message = when (status) {
        // A success message that looks like a plate number, such as "KBC 123", is wrapped in the
        // success string; other messages pass through.
        RequestStatus.SUCCESS -> if (message.orEmpty().isPlateNumber()) context.getString(
            StringResources.topUpSuccess,
            message
        ) else message
        RequestStatus.FAILED -> message.orEmpty().ifEmpty { context.getString(StringResources.topUpFailed) }
        RequestStatus.PENDING -> message.orEmpty().ifEmpty { context.getString(StringResources.topUpPending) }
        RequestStatus.EXPIRED -> message.orEmpty().ifEmpty { context.getString(StringResources.topUpFailed) }
        else -> ""
    }
)

fun String.isPlateNumber(): Boolean = "[a-zA-Z]{0,3}\\s?[0-9]+(,\\d{3})*".toRegex().matches(this)
