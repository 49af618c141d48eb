/*
 * Parcelable Gson model of a vehicle-creation validation error, holding the registration-number
 * messages under the errors key.
 */
package com.gartara.data.entity.regestiration

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateVehicleInvalidDataResponse(
    @SerializedName("errors")
    val errors: ErrorsList
) : Parcelable {

    @Parcelize
    data class ErrorsList(
        @SerializedName("registration_number")
        val registrationError: List<String>?
    ) : Parcelable

    companion object {
        /**
         * Message text for a registration number that is already in use, as it can appear among
         * the registrationError entries.
         */
        const val REGISTRATION_NUMBER_TAKEN_ERROR = "has already been taken"
    }
}
