package com.gartara.data.entity.user.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Customer

class CustomerResponse : ResponseObject<Customer> {

    @SerializedName("id")
    private val id: Int = 0

    /**
     * Becomes the domain emailAddress, the only field renamed on the way across.
     */
    @SerializedName("email")
    private val email: String? = null

    @SerializedName("first_name")
    private val firstName: String? = null

    @SerializedName("last_name")
    private val lastName: String? = null

    @SerializedName("phone_number")
    private val phoneNumber: String? = null

    @SerializedName("photo_url")
    private val photoUrl: String? = null

    /**
     * Missing names and phone become empty strings, while photo and email stay null; an absent
     * id stays 0.
     */
    override fun toDomainObject(): Customer {
        return Customer(
                id = id,
                firstName = firstName.orEmpty(),
                lastName = lastName.orEmpty(),
                phoneNumber = phoneNumber.orEmpty(),
                photoUrl = photoUrl,
                emailAddress = email
        )
    }
}
