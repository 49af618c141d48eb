/*
 * Request body with one verification_code string, null until assigned.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

class LoginRequest {
    @SerializedName("verification_code")
    private var code: String? = null

}
