package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Account
import com.google.gson.annotations.SerializedName

class AccountResponse : ResponseObject<Account> {

    @SerializedName("accepted_pp")
    private var acceptedPp: Boolean = false

    @SerializedName("accepted_tos")
    private var acceptedTos: Boolean = false

    @SerializedName("city")
    private lateinit var city: String

    @SerializedName("company")
    private var company: CompanyResponse? = null

    @SerializedName("country")
    private lateinit var country: String

    @SerializedName("device")
    private var device: DeviceAccountResponse? = null

    @SerializedName("driver")
    private var driver: DriverResponse? = null

    @SerializedName("email")
    private lateinit var email: String

    @SerializedName("has_password")
    private var hasPassword: Boolean = false

    @SerializedName("id")
    private lateinit var id: String

    @SerializedName("individual")
    private var individual: IndividualResponse? = null

    @SerializedName("metadata")
    private var metadata: MetadataResponse? = null

    @SerializedName("status")
    private lateinit var status: String

    @SerializedName("type")
    private lateinit var type: String

    /**
     * A nested part is converted only when present, and a missing nested object stays null instead
     * of failing. A missing id, email, country, city, type or status makes this call throw
     * UninitializedPropertyAccessException.
     */
    override fun toDomainObject(): Account {
        return Account(
                id = id,
                email = email,
                country = country,
                city = city,
                type = type,
                status = status,
                metadata = metadata?.toDomainObject(),
                individual = individual?.toDomainObject(),
                company = company?.toDomainObject(),
                driver = driver?.toDomainObject(),
                hasPassword = hasPassword,
                deviceAccount = device?.toDomainObject(),
                acceptedPp = acceptedPp,
                acceptedTos = acceptedTos
        )
    }
}
