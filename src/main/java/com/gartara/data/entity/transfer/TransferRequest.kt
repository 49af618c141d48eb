/*
 * Body for a transfer to another user, which Gson serializes as user_id and amount.
 */
package com.gartara.data.entity.transfer

import com.google.gson.annotations.SerializedName

class TransferRequest(
        @SerializedName("user_id")
        private val userId: Int,
        @SerializedName("amount")
        private val amount: Double
)
