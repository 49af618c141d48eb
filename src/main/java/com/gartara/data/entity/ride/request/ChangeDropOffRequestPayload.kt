package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Trip id, order id and delivery status. The property names differ from their keys.
 */
data class ChangeDropOffRequestPayload(
    @c_2("id")
    private val tripId: String,
    @c_2("order_id")
    private val orderId: String,
    @c_2("delivery_status")
    private val deliverStatus: String
)
