package com.gartara.domain.entity.wallet

import com.google.gson.annotations.SerializedName

/**
 * A Glovo courier as the courier check returns it: the id entered, the courier's name and phone.
 */
data class CourierWallet(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone_number") val phoneNumber: String?
)
