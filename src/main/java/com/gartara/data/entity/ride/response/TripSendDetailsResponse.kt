/*
 * Converts a package order's sender, recipient, instructions and description into SendDetails,
 * using the trip's customer when sender fields are absent.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.user.Customer

data class TripSendDetailsResponse(
    @SerializedName("description") private val packageDescription: String,
    @SerializedName("sender_name") private val senderName: String?,
    @SerializedName("sender_phone_number") private val senderPhoneNumber: String?,
    @SerializedName("recipient_name") private val recipientName: String,
    @SerializedName("recipient_phone_number") private val recipientPhoneNumber: String,
    @SerializedName("pickup_info") private val pickupInfo: String?,
    @SerializedName("delivery_info") private val dropoffInfo: String?
) {
    /**
     * Each sender field falls back on its own. A null senderName becomes the customer's first and
     * last names joined by one space, so "A" and "B" give "A B". A null senderPhoneNumber becomes
     * the customer's phone number. The recipient fields have no fallback, and both instruction
     * fields can remain null.
     */
    fun toSendDetails(customerDetails: Customer) = SendDetails(
        sender = Contact(
            name = senderName ?: "${customerDetails.firstName} ${customerDetails.lastName}",
            phoneNumber = senderPhoneNumber ?: customerDetails.phoneNumber
        ),
        recipient = Contact(
            name = recipientName,
            phoneNumber = recipientPhoneNumber
        ),
        instruction = SendDetails.Instruction(
            pickUp = pickupInfo,
            delivery = dropoffInfo
        ),
        packageDetails = packageDescription
    )
}
