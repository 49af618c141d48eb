package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

/**
 * Sent under "individual": the new driver's first and last name.
 */
data class RegisterRequestPayload(
    @SerializedName("first_name")
    private val firstName: String,
    @SerializedName("last_name")
    private val lastName: String
)
