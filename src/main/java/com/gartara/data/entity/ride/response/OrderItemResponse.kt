/*
 * Maps one delivery item of a send order into a SendOrderItem. All the contact and info texts pass
 * through unchanged and may be null. Only the delivery status is converted, into a DropOffState.
 */
package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.DropOffState
import com.gartara.domain.entity.ride.SendOrderItem
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Json to domain object response mapper
 */
data class OrderItemResponse(
    @field:SerializedName("description")
    val description: String?,

    @field:SerializedName("recipient_name")
    val recipientName: String?,

    @field:SerializedName("recipient_phone_number")
    val recipientPhoneNumber: String?,

    @field:SerializedName("sender_name")
    val senderName: String?,

    @field:SerializedName("sender_phone_number")
    val senderPhoneNumber: String?,

    @field:SerializedName("pickup_info")
    val pickupInfo: String?,

    @field:SerializedName("delivery_info")
    val deliveryInfo: String?,

    @field:SerializedName("delivery_status")
    val deliveryStatus: String,

    @field:SerializedName("order_id")
    val orderId: String
) : ResponseObject<SendOrderItem> {

    /**
     * The order of the arguments must match the SendOrderItem constructor. The status is the only
     * one that is computed.
     */
    override fun toDomainObject(): SendOrderItem {
        return SendOrderItem(
            description,
            recipientName,
            recipientPhoneNumber,
            senderName,
            senderPhoneNumber,
            pickupInfo,
            deliveryInfo,
            try {
                // Locale.ROOT makes the upper-casing the same on every device locale, so a status
                // such as "undelivered" always becomes UNDELIVERED before the lookup.
                DropOffState.valueOf(deliveryStatus.uppercase(Locale.ROOT))
            } catch (t: Exception) {
                // Any text that is not a DropOffState name, such as a new status from the server,
                // ends up here as UNDELIVERED instead of failing the whole mapping.
                DropOffState.UNDELIVERED
            },
            orderId
        )
    }
}
