package com.gartara.data.entity.sos.responses

import com.google.gson.annotations.SerializedName

/**
 * The user's SOS alerts with the requested status, under "data".
 */
data class SOSResponseWrapper(
    @SerializedName("data")
    val responses: List<SOSResponse>
)
