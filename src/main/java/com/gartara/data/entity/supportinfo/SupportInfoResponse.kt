/*
 * Maps support contact details, an email and a phone number, into a domain SupportInfo; either of
 * them may be null.
 */
package com.gartara.data.entity.supportinfo

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.SupportInfo

data class SupportInfoResponse(
    @SerializedName("email")
    private val email: String?,

    @SerializedName("phone_number")
    private val phoneNumber: String?
) : ResponseObject<SupportInfo> {

    override fun toDomainObject(): SupportInfo = SupportInfo(email, phoneNumber)
}
