/*
 * Transfer body that combines amount, source, destination and metadata, with currency and channel
 * falling back to file-level constants.
 */
package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

/**
 * amount is an Int, unlike the Double amounts in WithdrawRequest and ValidateTransferRequest, and
 * notes defaults to an empty string but still accepts null.
 */
data class TransferRequest(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("destination")
        val destination: DestinationRequest,
        @SerializedName("metadata")
        val metadata: MetadataRequest,
        @SerializedName("notes")
        val notes: String? = "",
        @SerializedName("source")
        val source: SourceRequest,
        @SerializedName("subtype")
        val subtype: String,
        @SerializedName("currency")
        val currency: String = DEFAULT_CURRENCY,
        @SerializedName("channel")
        val channel: String = DEFAULT_CHANNEL
)

private const val DEFAULT_CHANNEL = "app"
const val DEFAULT_CURRENCY = "UGX"
