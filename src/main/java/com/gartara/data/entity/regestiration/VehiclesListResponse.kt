package com.gartara.data.entity.regestiration

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.vehicle_details.CarVehicleDetails
import com.google.gson.annotations.SerializedName as c_2

private const val DEFAULT_PASSENGER_SEATS_COUNT = 4

data class VehiclesListResponse(
    @c_2("data") private val data: List<VehiclesListDataResponse>? = null
) : ResponseObject<List<CarVehicleDetails>> {
    /**
     * A missing data list yields an empty list, never null. A null colour becomes an empty string,
     * and the last argument is true only when currentDriverId is non-null and non-empty.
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
        @c_2("account_type")
        val accountType: Any?,
        @c_2("colour")
        val colour: String?,
        @c_2("current_driver_id")
        val currentDriverId: String?,
        @c_2("driver_id")
        val driverId: Int?,
        @c_2("id")
        val id: Int?,
        @c_2("inserted_at")
        val insertedAt: String?,
        @c_2("make")
        val make: String,
        @c_2("model")
        val model: String,
        @c_2("owner_email")
        val ownerEmail: String?,
        @c_2("owner_first_name")
        val ownerFirstName: String,
        @c_2("owner_last_name")
        val ownerLastName: String,
        @c_2("owner_phone_number")
        val ownerPhoneNumber: String,
        @c_2("ownership_type")
        val ownershipType: String,
        @c_2("passenger_seats_count")
        val passengerSeatsCount: Int?,
        @c_2("registration_number")
        val registrationNumber: String,
        @c_2("subtype")
        val subtype: String,
        @c_2("updated_at")
        val updatedAt: String?,
        @c_2("vehicle_id")
        val vehicleId: String
    )
}
