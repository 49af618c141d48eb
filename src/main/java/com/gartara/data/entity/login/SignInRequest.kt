/*
 * Nests a SignInRequestPayload under the signin key of the JSON body.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

class SignInRequest(
    @SerializedName("signin")
    private val signInRequestPayload: SignInRequestPayload
)
