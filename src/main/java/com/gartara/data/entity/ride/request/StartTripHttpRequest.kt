/*
 * Builds the start-trip request body, which Gson writes as start_trip.driver_location, from a
 * plain coordinate pair.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class StartTripHttpRequest(
    @SerializedName("start_trip")
    val startTrip: StartTrip
) {
    data class StartTrip(
        @SerializedName("driver_location")
        val driverLocation: StartTripDriverLocationPayload
    )
    
    companion object {
        /**
         * Example: (10.0, 20.0) becomes StartTripDriverLocationPayload(10.0, 20.0), wrapped in
         * StartTrip. The order of the arguments must match the payload constructor.
         */
        fun createFromCoordinates(latitude: Double, longitude: Double): StartTripHttpRequest {
            return StartTripHttpRequest(
                startTrip = StartTrip(
                    driverLocation = StartTripDriverLocationPayload(
                        latitude,
                        longitude
                    )
                )
            )
        }
    }
}
