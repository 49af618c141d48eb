/*
 * Holds the trip that Gson reads from the bound_trip key, which may be absent.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class BoundTripPayload(
        @field:SerializedName("bound_trip")
        val boundTrip: TripResponse?
)
