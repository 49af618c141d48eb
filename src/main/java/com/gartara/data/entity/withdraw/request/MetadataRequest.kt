package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * All user and number fields are optional. displayName falls back to "Transfer" when it is not
 * given.
 */
data class MetadataRequest(
    @c_2("destination_user")
    val destinationUser: String? = null,
    @c_2("source_user")
    val sourceUser: String? = null,
    @c_2("source_sb_number")
    val sourceSBNumber: String? = null,
    @c_2("destination_sb_number")
    val destinationSBNumber: String? = null,
    @c_2("display_name")
    val displayName: String = "Transfer"
)
