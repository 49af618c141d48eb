package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

/**
 * A realtime payload that names only the trip it is about.
 */
class TripIdentifierResponse(
    @SerializedName("trip_id")
    val tripId: String
)
