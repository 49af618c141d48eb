/*
 * Gson body with two acceptance flags, serialized under the keys accepted_tos and accepted_pp.
 */
package com.gartara.data.entity.agreements

import com.google.gson.annotations.SerializedName

data class AcceptSBAgreementsPayload(
    @SerializedName("accepted_tos")
    private val acceptedTos: Boolean,
    @SerializedName("accepted_pp")
    private val acceptedPP: Boolean
)
