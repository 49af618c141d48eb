/*
 * Unwraps the account object nested under the JSON key data and leaves all conversion to it.
 */
package com.gartara.data.entity.user

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Account
import com.google.gson.annotations.SerializedName

class AccountDataResponse : ResponseObject<Account> {

    @SerializedName("data")
    private lateinit var data: AccountResponse

    /**
     * Throws UninitializedPropertyAccessException if the response had no data key.
     */
    override fun toDomainObject(): Account = data.toDomainObject()
}
