/*
 * Carries a refresh token, written as refresh_token, which AuthRequest nests under device.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

class AuthRequestPayload (
    @SerializedName("refresh_token")
    private val refreshToken:String
)
