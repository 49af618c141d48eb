/*
 * Request body for raising an SOS, carrying the city, the trip, the user's location and an open
 * status. Any of city, trip or location may be null. The creation time is filled in automatically
 * when the object is built.
 */
package com.gartara.data.entity.sos.request

import app.date.DateUtils2
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Pattern for the time default below. Kotlin evaluates that default on each construction, so the
 * time is taken when the request object is created, not when the class loads.
 */
private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

data class CreateSOSRequest(
    @SerializedName("city")
    val city: String?,
    @SerializedName("trip_id")
    val tripId: String?,
    @SerializedName("user_location")
    val userLocation: UserLocation?,
    @SerializedName("status")
    val status: String = "open",
    @SerializedName("time")
    val time: String = DateUtils2.formatDate(Date(), DATE_FORMAT)
) {
    /**
     * Both coordinates are nullable, and the address is left out unless the caller supplies one.
     */
    data class UserLocation(
        @SerializedName("lat")
        val lat: Double?,
        @SerializedName("lon")
        val lon: Double?,
        @SerializedName("address")
        val address: String? = null
    )
}
