/*
 * Holds the first and last name of a transaction's beneficiary; either may be null.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

data class Beneficiary(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?
)
