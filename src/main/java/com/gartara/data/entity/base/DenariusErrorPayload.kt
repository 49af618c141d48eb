/*
 * Gson model for an error's reason and status, both plain strings.
 */
package com.gartara.data.entity.base

import com.google.gson.annotations.SerializedName

data class DenariusErrorPayload(
    @SerializedName("reason")
    val reason: String,
    @SerializedName("status")
    val status: String
)
