package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.Contact
import com.google.gson.annotations.SerializedName

/**
 * Json to domain object response mapper
 */
internal class ContactResponse : ResponseObject<Contact> {

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("phone_number")
    private var phone: String? = null

    @SerializedName("photo_url")
    private var photoUrl: String? = null

    /**
     * Any of name, phone or photoUrl may be null and is passed through as null.
     */
    override fun toDomainObject(): Contact {
        return Contact(name, phone, photoUrl)
    }
}
