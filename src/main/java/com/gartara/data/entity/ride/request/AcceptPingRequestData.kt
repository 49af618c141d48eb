package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nested body holding driver details and location. Both are required.
 */
data class AcceptPingRequestData(
    @c_2("driver_details")
    private val driverDetails: AcceptPingRequestDriver,
    @c_2("driver_location")
    private val driverLocation: AcceptPingRequestLocation
)
