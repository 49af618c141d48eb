/*
 * Account metadata carrying only vehicle_type, which AccountRequest nests under metadata.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

class AccountMetaDataRequest(
    @SerializedName("vehicle_type")
    private val vehicleType: String
)
