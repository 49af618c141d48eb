package com.gartara.data.entity.sos.request

import app.date.DateUtils2
import java.util.Date
import com.google.gson.annotations.SerializedName as c_2

private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

/**
 * The time default is taken when this object is built, not when it is sent.
 */
data class CreateSOSRequest(
    @c_2("city")
    val city: String?,
    @c_2("trip_id")
    val tripId: String?,
    @c_2("user_location")
    val userLocation: UserLocation?,
    @c_2("status")
    val status: String = "open",
    @c_2("time")
    val time: String = DateUtils2.formatDate(Date(), DATE_FORMAT)
) {
    /**
     * Coordinates may be null, and address defaults to null when only coordinates are known.
     */
    data class UserLocation(
        @c_2("lat")
        val lat: Double?,
        @c_2("lon")
        val lon: Double?,
        @c_2("address")
        val address: String? = null
    )
}
