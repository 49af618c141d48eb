package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * amount is an Int here, while WithdrawRequest and ValidateTransferRequest use Double, so no
 * fractional amount fits. notes defaults to "" but still accepts null.
 */
data class TransferRequest(
        @c_2("amount")
        val amount: Int,
        @c_2("destination")
        val destination: DestinationRequest,
        @c_2("metadata")
        val metadata: MetadataRequest,
        @c_2("notes")
        val notes: String? = "",
        @c_2("source")
        val source: SourceRequest,
        @c_2("subtype")
        val subtype: String,
        @c_2("currency")
        val currency: String = DEFAULT_CURRENCY,
        @c_2("channel")
        val channel: String = DEFAULT_CHANNEL
)

/**
 * DEFAULT_CHANNEL is private to this file, while DEFAULT_CURRENCY is public so other code can
 * share it.
 */
private const val DEFAULT_CHANNEL = "app"
const val DEFAULT_CURRENCY = "UGX"
