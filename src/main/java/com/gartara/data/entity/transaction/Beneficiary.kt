package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName as c_2

/**
 * Either name may be missing from the response.
 */
data class Beneficiary(
    @c_2("first_name")
    val firstName: String?,
    @c_2("last_name")
    val lastName: String?
)
