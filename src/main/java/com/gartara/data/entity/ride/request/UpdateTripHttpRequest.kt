/*
 * Builds the update-trip request body, which Gson writes under update_trip. The two factories each
 * fill exactly one of the optional fields. With Gson's default handling of nulls, the body carries
 * either stop_locations or delivery_status next to order_id, never both.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class UpdateTripHttpRequest(
    @SerializedName("update_trip")
    val updateTrip: UpdateTrip
) {
    /**
     * Both optional fields are nullable, so that a single type can serve either kind of update.
     */
    data class UpdateTrip(
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("stop_locations")
        val stopLocations: List<StopLocationPayload>?,
        @SerializedName("delivery_status")
        val deliveryStatus: String?
    )
    
    companion object {
        /**
         * Sets deliveryStatus to null, so a default Gson instance leaves delivery_status out of
         * the body.
         */
        fun createWithStopLocations(
            orderId: String,
            stopLocations: List<StopLocationPayload>
        ): UpdateTripHttpRequest {
            return UpdateTripHttpRequest(
                updateTrip = UpdateTrip(
                    orderId = orderId,
                    stopLocations = stopLocations,
                    deliveryStatus = null
                )
            )
        }
        
        /**
         * Sets stopLocations to null, so only order_id and delivery_status are written by default.
         */
        fun createWithDeliveryStatus(
            orderId: String,
            deliveryStatus: String
        ): UpdateTripHttpRequest {
            return UpdateTripHttpRequest(
                updateTrip = UpdateTrip(
                    orderId = orderId,
                    stopLocations = null,
                    deliveryStatus = deliveryStatus
                )
            )
        }
    }
}
