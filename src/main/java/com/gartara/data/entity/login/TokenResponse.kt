package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject

class TokenResponse : ResponseObject<String?> {
    @SerializedName("access_token")
    private var accessToken: String? = null

    /**
     * Returns only the access token, or null when the response has no "access_token".
     */
    override fun toDomainObject(): String? = accessToken
}
