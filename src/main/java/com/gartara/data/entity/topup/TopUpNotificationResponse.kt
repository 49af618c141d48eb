/*
 * Turns a top-up notification from the server into the TopUpNotification domain object. The status
 * text is matched to RequestStatus case-insensitively, with CREATED treated as pending. A null
 * message becomes an empty string.
 */
package com.gartara.data.entity.topup

import app.model4.RequestStatus
import app.model4.TopUpNotification
import com.gartara.domain.entity.base.ResponseObject
import java.util.Locale
import com.google.gson.annotations.SerializedName

private const val CREATED = "CREATED"

class TopUpNotificationResponse(
    @SerializedName("message")
    private val message: String?,
    @SerializedName("status")
    private val status: String
) : ResponseObject<TopUpNotification> {

    // A freshly created top-up is still pending
    private fun resolveStatus(): RequestStatus {
        return if (status.uppercase(Locale.ROOT) == CREATED) RequestStatus.PENDING
        else RequestStatus.valueOf(status.uppercase(Locale.ROOT))
    }

    override fun toDomainObject() = TopUpNotification(
        resolveStatus(),
        message.orEmpty()
    )
}
