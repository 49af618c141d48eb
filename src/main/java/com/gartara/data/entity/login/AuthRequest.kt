/*
 * Wraps an AuthRequestPayload so the refresh token is sent inside a device object.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

class AuthRequest (
    @SerializedName("device")
    private val authRequestPayload: AuthRequestPayload
)
