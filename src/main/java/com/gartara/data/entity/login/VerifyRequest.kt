/*
 * Request body with a single phone_number string, null until assigned.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

class VerifyRequest {
    @SerializedName("phone_number")
    private var phoneNumber: String? = null

}
