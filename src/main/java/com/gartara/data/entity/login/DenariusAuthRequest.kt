/*
 * Nests a DenariusRefreshTokenRequest under the device key of the JSON body.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

class DenariusAuthRequest (
    @SerializedName("device")
    private val refreshTokenRequest: DenariusRefreshTokenRequest
)
