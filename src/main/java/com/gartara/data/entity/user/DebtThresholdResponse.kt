/*
 * Gson-mapped debt threshold: an integer amount tied to a vehicle type string, with no domain
 * conversion here.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName

data class DebtThresholdResponse(
        @SerializedName(value = "amount")
        val amount: Int,

        @SerializedName(value = "vehicle_type")
        val vehicleType: String
)
