/*
 * Address JSON mapped by Gson and converted into a domain Address.
 */
package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Address
import com.google.gson.annotations.SerializedName

class AddressResponse : ResponseObject<Address> {

    @SerializedName("city")
    private lateinit var city: String

    @SerializedName("country")
    private lateinit var country: String

    @SerializedName("line1")
    private lateinit var line1: String

    @SerializedName("line2")
    private lateinit var line2: String

    /**
     * The arguments are positional, so the order line1, line2, city, country must match the
     * Address constructor. All four keys are required because each field is lateinit.
     */
    override fun toDomainObject(): Address {
        return Address(
                line1,
                line2,
                city,
                country
        )
    }
}
