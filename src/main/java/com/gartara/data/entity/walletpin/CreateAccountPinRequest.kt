/*
 * Gson request body that sends its single private password under the key "password".
 */
package com.gartara.data.entity.walletpin

import com.google.gson.annotations.SerializedName

class CreateAccountPinRequest(
        @SerializedName("password")
        private val password: String
)
