/*
 * Unwraps a beneficiary nested under the JSON key data and converts it through
 * BeneficiaryResponse, so that class's rules for missing names apply unchanged.
 */
package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.TransferUser
import com.google.gson.annotations.SerializedName

class BeneficiaryResponseWrapper : ResponseObject<TransferUser> {

    @SerializedName("data")
    private lateinit var data: BeneficiaryResponse

    override fun toDomainObject(): TransferUser = data.toDomainObject()
}
