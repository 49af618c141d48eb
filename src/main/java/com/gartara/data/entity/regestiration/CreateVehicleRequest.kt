/*
 * Request body for creating a vehicle, which Gson serializes using the snake_case key in each
 * SerializedName.
 */
package com.gartara.data.entity.regestiration

import com.google.gson.annotations.SerializedName

/**
 * subtype holds a lowercase tier name such as "standard" or "xl", as CreateVehicleRequestWrapper
 * builds it. Every field is non-null, so all owner details must be supplied.
 */
data class CreateVehicleRequest(
    @SerializedName("subtype")
    val subtype: String,

    @SerializedName("make")
    val make: String,

    @SerializedName("model")
    val model: String,

    @SerializedName("colour")
    val colour: String,

    @SerializedName("passenger_seats_count")
    val passengerSeatsCount: Int,

    @SerializedName("registration_number")
    val registrationNumber: String,

    @SerializedName("ownership_type")
    val ownershipType: String,

    @SerializedName("owner_first_name")
    val ownerfirstName: String,

    @SerializedName("owner_last_name")
    val ownerLastName: String,

    @SerializedName("owner_phone_number")
    val ownerPhoneNumber: String,

    @SerializedName("owner_email")
    val ownerEmail: String,
)
