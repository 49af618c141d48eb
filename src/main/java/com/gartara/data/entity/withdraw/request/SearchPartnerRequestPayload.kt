/*
 * Partner search body with nullable from, size, text and type fields, and a location payload that
 * cannot be null.
 */
package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

data class SearchPartnerRequestPayload(
    @SerializedName("from")
    val from: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("location")
    val location: SearchPartnerLocationRequestPayload
)
