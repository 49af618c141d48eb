/*
 * Driver section of a registration body, which RegisterIndividualRequest nests under driver;
 * country, city and vehicle_type are required strings.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

data class DriverRegisterRequestPayload (
    @SerializedName("country")
    private val country:String,
    @SerializedName("city")
    private val city:String,
    @SerializedName("vehicle_type")
    private val vehicleType:String
)
