/*
 * Request body that closes an SOS and records who closed it; status and comment default to fixed
 * values.
 */
package com.gartara.data.entity.sos.request

import com.google.gson.annotations.SerializedName

data class CancelSOSRequest(
    @SerializedName("updated_by")
    val updatedBy: String,
    val status: String = "closed",
    val comment: String = "closed by the requester"
)
