/*
 * Maps a transfer beneficiary JSON object into a domain TransferUser, with the account_id key used
 * as the user id.
 */
package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.TransferUser
import com.google.gson.annotations.SerializedName

class BeneficiaryResponse : ResponseObject<TransferUser> {

    @SerializedName("country_code")
    private lateinit var countryCode: String

    @SerializedName("first_name")
    private var firstName: String? = null

    @SerializedName("account_id")
    private lateinit var id: String

    @SerializedName("last_name")
    private var lastName: String? = null

    @SerializedName("phone")
    private lateinit var phone: String

    @SerializedName("image_url")
    private lateinit var photoUrl: String

    /**
     * First and last names are optional and become empty strings when missing, so a beneficiary
     * without names still converts. The country_code, account_id, phone and image_url keys are
     * lateinit and must be present.
     */
    override fun toDomainObject(): TransferUser {
        return TransferUser(
                userId = id,
                userName = firstName ?: "",
                userLastName = lastName ?: "",
                photoUrl = photoUrl,
                countryCode = countryCode,
                phoneNumber = phone
        )
    }
}
