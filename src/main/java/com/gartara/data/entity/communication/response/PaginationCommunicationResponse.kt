package com.gartara.data.entity.communication.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.base.pagination.PaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.communications.Communication

class PaginationCommunicationResponse:  ResponseObject<PaginationObject<Communication>> {

    /**
     * When the data key is absent this keeps the empty list, which gives a page with no items.
     */
    @SerializedName("data")
    private val data: List<CommunicationResponse> = emptyList()

    @SerializedName("meta")
    private val meta: PaginationMetaResponse? = null

    override fun toDomainObject(): PaginationObject<Communication> {
        return PaginationObject(
                data.map { it.toDomainObject() },
                meta!!.toDomainObject()
        )
    }

}
