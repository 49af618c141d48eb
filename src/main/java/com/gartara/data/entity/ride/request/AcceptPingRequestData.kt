/*
 * Payload that AcceptPingHttpRequest nests under "accept_ping", pairing the driver's details with
 * the driver's location.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class AcceptPingRequestData(
    @SerializedName("driver_details")
    private val driverDetails: AcceptPingRequestDriver,
    @SerializedName("driver_location")
    private val driverLocation: AcceptPingRequestLocation
)
