/*
 * Nests the password pair under the JSON key "change_password" in the request body.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

class UpdateAccountPinRequest(
        @SerializedName("change_password")
        private val updateAccountPinPayload: UpdateAccountPinPayload?
)
