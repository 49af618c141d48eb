/*
 * Device object holding a refresh token and a password, both required, written as refresh_token
 * and password.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

class DenariusRefreshTokenRequest (
    @SerializedName("refresh_token")
    private val refreshToken:String,
    @SerializedName("password")
    private val password:String
)
