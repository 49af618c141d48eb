/*
 * Nests a TransferRequest under the top-level "transfer" key of the body.
 */
package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

data class TransferRequestWrapper(
        @SerializedName("transfer")
        val transfer: TransferRequest
)
