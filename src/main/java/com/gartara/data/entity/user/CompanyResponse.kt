/*
 * Company JSON mapped by Gson into a domain Company; all four string keys are required.
 */
package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Company
import com.google.gson.annotations.SerializedName

class CompanyResponse : ResponseObject<Company> {

    @SerializedName("address")
    private lateinit var address: String

    @SerializedName("industry")
    private lateinit var industry: String

    @SerializedName("name")
    private lateinit var name: String

    @SerializedName("phone")
    private lateinit var phone: String

    /**
     * The arguments go by position in the order name, phone, industry, address, which differs from
     * the field order above. All four are strings, so reordering either side swaps values without
     * a compile error.
     */
    override fun toDomainObject(): Company {
        return Company(
                name,
                phone,
                industry,
                address
        )
    }
}
