/*
 * Builds the end-trip request body, which Gson writes as end_trip.driver_location. It reuses
 * StartTripDriverLocationPayload, the same payload type that StartTripHttpRequest uses.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class EndTripHttpRequest(
    @SerializedName("end_trip")
    val endTrip: EndTrip
) {
    data class EndTrip(
        @SerializedName("driver_location")
        val driverLocation: StartTripDriverLocationPayload
    )

    companion object {
        /**
         * Latitude and longitude are passed by position, so they must match the payload
         * constructor's parameter order.
         */
        fun createFromCoordinates(latitude: Double, longitude: Double): EndTripHttpRequest {
            return EndTripHttpRequest(
                endTrip = EndTrip(
                    driverLocation = StartTripDriverLocationPayload(
                        latitude,
                        longitude
                    )
                )
            )
        }
    }
}
