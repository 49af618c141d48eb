/*
 * Turns a trip's customer JSON into a Customer, splitting the name and making sure the phone
 * number starts with "+".
 */
package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Customer
import com.google.gson.annotations.SerializedName

data class TripCustomerResponse(
        @SerializedName("id") private val id: String,
        @SerializedName("name") private val name: String,
        @SerializedName("phone_number") private val phoneNumber: String,
): ResponseObject<Customer> {
    override fun toDomainObject(): Customer {
        // "Ana Lopez" gives first name Ana and last name Lopez. "Ana M Lopez" splits into three
        // parts, so firstName keeps the whole untrimmed name and lastName stays empty.
        val iterablePassengerNames = name.trim().split(Regex("\\s+"))
        var firstName = name
        var lastName = ""

        // Only a two-part name is split into first and last name
        if (iterablePassengerNames.size == 2) {
            firstName = iterablePassengerNames.firstOrNull() ?: ""
            lastName = iterablePassengerNames.lastOrNull() ?: ""
        }
        // "5551234" becomes "+5551234".
        val passengerPhoneNumber = if (phoneNumber.startsWith("+")) {
            phoneNumber
        } else {
            "+$phoneNumber"
        }
        // The string id is not carried over; id is always -1.
        return Customer(
                id = -1,
                firstName = firstName,
                lastName = lastName,
                phoneNumber = passengerPhoneNumber
        )
    }

}
