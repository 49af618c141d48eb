package com.gartara.data.entity.jwt

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.jwt.JwtClaims

data class JwtClaimsResponse(
    @SerializedName("sub")
    private var sub: String? = null,
    @SerializedName("account_type")
    private var accountType: String? = null,
    @SerializedName("grant_type")
    private var grantType: String? = null,
    @SerializedName("in_debt")
    private var inDebt: Boolean? = null

) : ResponseObject<JwtClaims> {
    /**
     * Any key missing from the JSON stays null here and reaches JwtClaims as null.
     */
    override fun toDomainObject(): JwtClaims = JwtClaims(sub, accountType, grantType, inDebt)
}
