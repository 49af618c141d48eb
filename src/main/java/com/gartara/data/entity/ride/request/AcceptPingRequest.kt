package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Flat driver fields. Every field except location may be null.
 */
data class AcceptPingRequest(
    @c_2("location")
    private val location: LocationRequest,
    @c_2("driver_first_name")
    private val firstName: String?,
    @c_2("driver_last_name")
    private val lastName: String?,
    @c_2("driver_phone_number")
    private val phoneNumber: String?,
    @c_2("driver_sb_number")
    private val sbNumber: Int?
)
