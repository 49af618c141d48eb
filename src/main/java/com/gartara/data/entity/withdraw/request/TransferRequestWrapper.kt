package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds exactly one TransferRequest, which must be non-null.
 */
data class TransferRequestWrapper(
        @c_2("transfer")
        val transfer: TransferRequest
)
