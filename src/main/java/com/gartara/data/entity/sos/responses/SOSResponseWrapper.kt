package com.gartara.data.entity.sos.responses

import com.google.gson.annotations.SerializedName as c_2

/**
 * The user's SOS alerts with the requested status, under "data".
 */
data class SOSResponseWrapper(
    @c_2("data")
    val responses: List<SOSResponse>
)
