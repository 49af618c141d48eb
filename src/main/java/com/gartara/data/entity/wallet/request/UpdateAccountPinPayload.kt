/*
 * Pairs the current and new password, sent as "password" and "new_password"; either may be null.
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

class UpdateAccountPinPayload(
        @SerializedName("password")
        private val password: String?,
        @SerializedName("new_password")
        private val newPassword: String?
)
