package com.gartara.data.entity.regestiration

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.vehicle_details.CarVehicleDetails
import com.google.gson.annotations.SerializedName

/**
 * Seat count used when an entry has no passenger_seats_count.
 */
private const val DEFAULT_PASSENGER_SEATS_COUNT = 4

data class VehiclesListResponse(
    @SerializedName("data") private val data: List<VehiclesListDataResponse>? = null
) : ResponseObject<List<CarVehicleDetails>> {
    /**
     * A missing data array yields an empty list rather than null. The arguments are positional, so
     * their order must match the CarVehicleDetails constructor. A null colour becomes an empty
     * string, and the final flag is true only when current_driver_id is non-empty, so null and ""
     * both give false.
     */
    override fun toDomainObject(): List<CarVehicleDetails> = data?.map {
        CarVehicleDetails(
            it.ownershipType,
            it.make,
            it.model,
            it.colour.orEmpty(),
            it.registrationNumber,
            it.ownerPhoneNumber,
            it.ownerFirstName,
            it.ownerLastName,
            it.passengerSeatsCount ?: DEFAULT_PASSENGER_SEATS_COUNT,
            it.ownerEmail,
            it.vehicleId,
            !it.currentDriverId.isNullOrEmpty()
        )
    } ?: listOf()

    data class  VehiclesListDataResponse(
        @SerializedName("account_type")
        val accountType: Any?,
        @SerializedName("colour")
        val colour: String?,
        @SerializedName("current_driver_id")
        val currentDriverId: String?,
        @SerializedName("driver_id")
        val driverId: Int?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("inserted_at")
        val insertedAt: String?,
        @SerializedName("make")
        val make: String,
        @SerializedName("model")
        val model: String,
        @SerializedName("owner_email")
        val ownerEmail: String?,
        @SerializedName("owner_first_name")
        val ownerFirstName: String,
        @SerializedName("owner_last_name")
        val ownerLastName: String,
        @SerializedName("owner_phone_number")
        val ownerPhoneNumber: String,
        @SerializedName("ownership_type")
        val ownershipType: String,
        @SerializedName("passenger_seats_count")
        val passengerSeatsCount: Int?,
        @SerializedName("registration_number")
        val registrationNumber: String,
        @SerializedName("subtype")
        val subtype: String,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("vehicle_id")
        val vehicleId: String
    )
}
