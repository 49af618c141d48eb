/*
 * Registration body pairing an individual payload with a driver payload, written under the
 * individual and driver keys.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

data class RegisterIndividualRequest(
    @SerializedName("individual")
    private val registerRequestPayload: RegisterRequestPayload,
    @SerializedName("driver")
    private val driverRegisterRequestPayload: DriverRegisterRequestPayload
)
