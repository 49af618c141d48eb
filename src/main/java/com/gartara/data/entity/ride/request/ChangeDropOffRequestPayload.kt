/*
 * Request body that names a trip and an order by id, together with a delivery status string for
 * that order.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class ChangeDropOffRequestPayload(
    @SerializedName("id")
    private val tripId: String,
    @SerializedName("order_id")
    private val orderId: String,
    @SerializedName("delivery_status")
    private val deliverStatus: String
)
