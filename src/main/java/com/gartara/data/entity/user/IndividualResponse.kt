/*
 * Person details for an individual account, mapped from JSON into a domain Individual, with an
 * optional address and date of birth.
 */
package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Individual
import com.google.gson.annotations.SerializedName

class IndividualResponse : ResponseObject<Individual> {

    @SerializedName("address")
    private var address: AddressResponse? = null

    @SerializedName("dob")
    private var dob: DateOfBirthResponse? = null

    @SerializedName("first_name")
    private lateinit var firstName: String

    @SerializedName("gender")
    private lateinit var gender: String

    @SerializedName("image_url")
    private lateinit var imageUrl: String

    @SerializedName("last_name")
    private lateinit var lastName: String

    /**
     * Names, gender and image URL are lateinit and required. Address and dob are converted only
     * when present and otherwise stay null. The arguments are positional, so their order must
     * match the Individual constructor.
     */
    override fun toDomainObject(): Individual {
        return Individual(
                firstName,
                lastName,
                gender,
                imageUrl,
                address?.toDomainObject(),
                dob?.toDomainObject()
        )
    }
}
