/*
 * Maps one trip request event into Order.TripRequest. It parses inserted_at with
 * DateUtils2.parseDateUs, derives the state from the event string, and resolves the vehicle type
 * by enum name.
 */
package com.gartara.data.entity.order.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.vehicletype.VehicleType
import app.date.DateUtils2
import java.util.Locale

data class TripRequestResponse(
    @SerializedName("trip_id")
    private val id: String,
    @SerializedName("driver_uuid")
    private val driverId: String,
    @SerializedName("inserted_at")
    private val requestedAt: String,
    @SerializedName("unique_id")
    private val uniqueId: Int?,
    @SerializedName("event")
    private val event: String,
    @SerializedName("vehicle_type")
    private val vehicleType: String
) : ResponseObject<Order.TripRequest> {
    override fun toDomainObject() = Order.TripRequest(
        id = uniqueId ?: 0,
        requestedAt = DateUtils2.parseDateUs(requestedAt),
        state = if (event.lowercase(Locale.getDefault()) == "ping_rejected") State.DRIVERREJECTED else State.MISSED,
        vehicleType = VehicleType.valueOf(vehicleType.uppercase(Locale.ROOT))
    )
}
