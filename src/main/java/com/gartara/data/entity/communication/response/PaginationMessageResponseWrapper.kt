package com.gartara.data.entity.communication.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.communications.Message

class PaginationMessageResponseWrapper :
    ResponseObject<PaginationObject<Message>> {

    @SerializedName("result")
    private lateinit var result: PaginationMessageResponse

    override fun toDomainObject(): PaginationObject<Message> {
        // One message with a missing required field makes the whole page conversion throw, not
        // just that entry.
        return PaginationObject(list = result.data.map { it.toDomainObject() },
            meta = result.meta.toDomainObject())
    }
}
