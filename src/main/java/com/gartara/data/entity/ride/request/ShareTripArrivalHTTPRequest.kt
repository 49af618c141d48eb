/*
 * Builds the share-arrival request body, which Gson writes as share_arrival.driver_location.
 * Callers use createFromCoordinates rather than building the nested classes by hand.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class ShareTripArrivalHTTPRequest(
    @SerializedName("share_arrival")
    val shareDriverLocation: ShareDriverLocation
) {
    data class ShareDriverLocation(
        @SerializedName("driver_location")
        val driverLocation: ShareTripArrivalDriverLocationPayload
    )
    
    companion object {
        /**
         * Example: (1.5, 2.5) becomes ShareTripArrivalDriverLocationPayload(1.5, 2.5), nested in
         * ShareDriverLocation. The arguments are passed by position.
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
