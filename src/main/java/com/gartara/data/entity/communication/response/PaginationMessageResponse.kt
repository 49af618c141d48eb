/*
 * Gson target for one page of messages, with the message list under data and paging metadata under
 * meta. Both have private setters, so only reflection fills them.
 */
package com.gartara.data.entity.communication.response

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.base.pagination.PaginationMessageMetaResponse

class PaginationMessageResponse  {
    @SerializedName("data")
    lateinit var data: List<MessageResponse>
        private set

    @SerializedName("meta")
    lateinit var meta: PaginationMessageMetaResponse
        private set
}
