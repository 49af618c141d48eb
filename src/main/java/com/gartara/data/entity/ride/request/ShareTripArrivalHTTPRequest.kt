package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

data class ShareTripArrivalHTTPRequest(
    @c_2("share_arrival")
    val shareDriverLocation: ShareDriverLocation
) {
    data class ShareDriverLocation(
        @c_2("driver_location")
        val driverLocation: ShareTripArrivalDriverLocationPayload
    )
    
    companion object {
        /**
         * Same shape as the start and end builders. Latitude goes first, positionally, and neither
         * value is range-checked.
         */
        fun createFromCoordinates(latitude: Double, longitude: Double): ShareTripArrivalHTTPRequest {
            return ShareTripArrivalHTTPRequest(
                shareDriverLocation = ShareDriverLocation(
                    driverLocation = ShareTripArrivalDriverLocationPayload(
                        latitude,
                        longitude
                    )
                )
            )
        }
    }
}
