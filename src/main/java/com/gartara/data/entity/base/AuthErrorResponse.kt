package com.gartara.data.entity.base

import com.google.gson.annotations.SerializedName

/**
 * The error body of the auth server: {"error": {"message", ...}}; only the message is read.
 */
class AuthErrorResponse(
    @SerializedName("error")
    val error: Error
) {
    class Error(
        @SerializedName("message")
        val message: String
    )
}
