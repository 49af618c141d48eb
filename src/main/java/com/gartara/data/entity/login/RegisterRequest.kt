package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

/**
 * Wraps the registration under an "account" key, as the other v1/account bodies do.
 */
class RegisterRequest(
    @SerializedName("account")
    private val registerIndividualRequest: RegisterIndividualRequest
)
