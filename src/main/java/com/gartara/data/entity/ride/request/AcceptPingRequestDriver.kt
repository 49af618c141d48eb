package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are non-null, so callers must default a missing name.
 */
data class AcceptPingRequestDriver(
    @c_2("id")
    private val id: String,
    @c_2("name")
    private val name: String,
    @c_2("phone_number")
    private val phoneNumber: String
)
