/*
 * Flat error body; code stays private, so only message and reason can be read outside.
 */
package com.gartara.data.entity.base

import com.google.gson.annotations.SerializedName

class ErrorResponse(
    @SerializedName("code")
    private val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("reason")
    val reason: String
)
