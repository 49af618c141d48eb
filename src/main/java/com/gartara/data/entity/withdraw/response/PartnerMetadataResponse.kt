/*
 * Reads the partner metadata object, keeping only its "till" key, and wraps it in PartnerMetadata.
 * A missing till stays null.
 */
package com.gartara.data.entity.withdraw.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.withdraw.PartnerMetadata
import com.google.gson.annotations.SerializedName

data class PartnerMetadataResponse(
    @SerializedName("till")
    private val tillNumber: String?
) : ResponseObject<PartnerMetadata> {
    override fun toDomainObject(): PartnerMetadata {
        return PartnerMetadata(tillNumber)
    }
}
