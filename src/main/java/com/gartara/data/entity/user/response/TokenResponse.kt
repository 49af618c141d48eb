/*
 * Reads an access token from the JSON key "access_token" and returns it as the domain value; if
 * the key is missing, the token stays empty.
 */
package com.gartara.data.entity.user.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject

class TokenResponse : ResponseObject<String>{

    @SerializedName("access_token")
    private val accessToken: String = ""

    override fun toDomainObject(): String {
        return accessToken
    }

}
