/*
 * JSON body that nests an AccountRequest under the account key.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

class AccountLoginRequest(
    @SerializedName("account")
    private val accountRequest:AccountRequest
)
