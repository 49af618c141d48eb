package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * from, size, text and type may each be null, but location must always be given.
 */
data class SearchPartnerRequestPayload(
    @c_2("from")
    val from: Int?,
    @c_2("size")
    val size: Int?,
    @c_2("text")
    val text: String?,
    @c_2("type")
    val type: String?,
    @c_2("location")
    val location: SearchPartnerLocationRequestPayload
)
