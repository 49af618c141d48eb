/*
 * Driver identity serialized under "driver_details". Every field is a non-null String, so callers
 * must supply a value for each.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class AcceptPingRequestDriver(
    @SerializedName("id")
    private val id: String,
    @SerializedName("name")
    private val name: String,
    @SerializedName("phone_number")
    private val phoneNumber: String
)
