/*
 * Nests the acceptance flags under an "account" key in the request body.
 */
package com.gartara.data.entity.agreements

import com.google.gson.annotations.SerializedName

data class AcceptSBAgreementsRequest(
    @SerializedName("account")
    private val account: AcceptSBAgreementsPayload
)
