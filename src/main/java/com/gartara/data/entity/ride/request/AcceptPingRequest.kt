/*
 * Request body that nests a LocationRequest under "location" beside the driver's name, phone and
 * sb number, each of which may be null.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class AcceptPingRequest(
    @SerializedName("location")
    private val location: LocationRequest,
    @SerializedName("driver_first_name")
    private val firstName: String?,
    @SerializedName("driver_last_name")
    private val lastName: String?,
    @SerializedName("driver_phone_number")
    private val phoneNumber: String?,
    @SerializedName("driver_sb_number")
    private val sbNumber: Int?
)
