/*
 * Maps the server's reply to a created SOS. It gives either a bare SOS id for the domain layer or
 * a trip-and-SOS pair for saving.
 */
package com.gartara.data.entity.sos.responses

import com.gartara.data.entity.sos.SavedSOSPayload
import com.gartara.domain.entity.base.ResponseObject
import com.google.gson.annotations.SerializedName

data class SOSResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("trip_id")
    val tripId: String
) : ResponseObject<String> {
    fun toSavedSOSPayload(): SavedSOSPayload {
        // The server's "id" becomes sosUUID, so the saved pair keeps the trip linked to its SOS.
        return SavedSOSPayload(tripId = tripId, sosUUID = id)
    }

    override fun toDomainObject(): String {
        // The domain layer receives only the SOS id; the trip id is dropped.
        return id
    }
}
