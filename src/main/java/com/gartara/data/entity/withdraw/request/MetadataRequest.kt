/*
 * Metadata object that TransferRequest nests under "metadata", mapping camelCase fields to
 * snake_case keys.
 */
package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

/**
 * All four user and sb-number fields default to null, while displayName defaults to "Transfer".
 */
data class MetadataRequest(
    @SerializedName("destination_user")
    val destinationUser: String? = null,
    @SerializedName("source_user")
    val sourceUser: String? = null,
    @SerializedName("source_sb_number")
    val sourceSBNumber: String? = null,
    @SerializedName("destination_sb_number")
    val destinationSBNumber: String? = null,
    @SerializedName("display_name")
    val displayName: String = "Transfer"
)
